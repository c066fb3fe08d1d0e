/*
 * Service id 13, used by the desk commands in Xd1ProBleData.
 */
package com.cynolix.smart.ble

enum class XD1PROSIID(val siidValue: Int) {
    SIID_DESK_INFO(0x0D)
}
