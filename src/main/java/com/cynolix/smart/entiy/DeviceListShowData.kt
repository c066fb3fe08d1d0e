/*
 * Holds a battery level, a wifi flag and a charging flag for display, and compares instances by
 * all three values.
 */
package com.cynolix.smart.entiy

class DeviceListShowData(

    //显示电量达level
    private var batteryLevel: Int,

    //显示处于wifi状态
    private var wifiState: Boolean,

    isCharge: Boolean

) {
    /**
     * Only isCharge can be read and changed from outside, and it also feeds the hash, so changing
     * it alters the hash of an object already stored in a hash set or map.
     */
    var isCharge: Boolean = isCharge

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceListShowData) return false

        if (batteryLevel != other.batteryLevel) return false
        if (wifiState != other.wifiState) return false
        if (isCharge != other.isCharge) return false

        return true
    }

    /**
     * Booleans hash to 1231 for true and 1237 for false, so level 80, wifi true and not charging
     * gives (80*31+1231)*31+1237 = 116278.
     */
    override fun hashCode(): Int {
        var result = batteryLevel
        result = 31 * result + wifiState.hashCode()
        result = 31 * result + isCharge.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceListShowData(batteryLevel=$batteryLevel, wifiState=$wifiState, isCharge=$isCharge)"
    }


}
