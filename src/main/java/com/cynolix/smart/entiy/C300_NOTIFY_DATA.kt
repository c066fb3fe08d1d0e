/*
 * Carries one notification value from a device, addressed by an SIID/PIID pair and a device
 * address. It also holds a function code, raw bytes, a type tag and a decoded payload. Equality
 * and hashing use only SIID, PIID and address, so changing the payload never changes identity.
 */
package com.cynolix.smart.entiy

class C300_NOTIFY_DATA(val SIID: Int, val PIID: Int,val deviceAddress: String) {

    var funCode = 0
    var dataValueArray: ByteArray? = null
    var dataType = 0
    var data: Any? = null

    /**
     * The cast is unchecked, so a wrong T is not caught here and fails with ClassCastException
     * where the result is used. JvmName avoids a clash with the getData() getter generated for the
     * data property.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("dataAs")
    fun <T> getData(): T? = data as T?

    val siid: Int get() {
        return SIID
    }

    val piid: Int get() {
        return PIID
    }

    /**
     * For example, isTargetData(2, 1) is true only when SIID is 2 and PIID is 1. deviceAddress is
     * not checked.
     */
    fun isTargetData(targetSIID: Int, targetPIID: Int): Boolean {
        return SIID == targetSIID && PIID == targetPIID
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is C300_NOTIFY_DATA) return false

        if (SIID != other.SIID) return false
        if (PIID != other.PIID) return false
        if (deviceAddress != other.deviceAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = SIID
        result = 31 * result + PIID
        result = 31 * result + deviceAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "C300_NOTIFY_DATA(SIID=$SIID, PIID=$PIID, deviceAddress=$deviceAddress)"
    }


}
