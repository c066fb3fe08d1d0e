/*
 * Maps each value type to the one-byte code written after the oiid in write frames; codes of 128
 * and above become negative Kotlin bytes.
 */
package com.cynolix.smart.ble

enum class C300DataType(val dataType: Int) {
    DATA_FORMAT_NULL(0),
    DATA_FORMAT_BOOL(1),
    DATA_FORMAT_FLOAT(2),
    DATA_FORMAT_STRING(3),
    DATA_FORMAT_UINT8(128),
    DATA_FORMAT_INT8(129),
    DATA_FORMAT_UINT16(130),
    DATA_FORMAT_INT16(131),
    DATA_FORMAT_UINT32(132),
    DATA_FORMAT_INT32(133),
    DATA_FORMAT_ULONGLONG(134),
    DATA_FORMAT_LONGLONG(135),
    DATA_FORMAT_ERRORCODE(254),
    DATA_FORMAT_UNDEFINED(255)
}
