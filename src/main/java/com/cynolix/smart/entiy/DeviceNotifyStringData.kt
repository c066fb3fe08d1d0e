/*
 * Holds one immutable device reading whose value is a string, tagged with a numeric type and the
 * source MAC address. Equality and the hash use all three fields.
 */
package com.cynolix.smart.entiy

class DeviceNotifyStringData(
    //dataType:具体的数据类型
    val dataType: Int,
    //dataValue:数据的值
    val dataValue: String,
    //macAddress为设备的地址
    val macAddress: String

    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceNotifyStringData) return false

        if (dataType != other.dataType) return false
        if (dataValue != other.dataValue) return false
        if (macAddress != other.macAddress) return false

        return true
    }

    /**
     * The hash mixes type, then value, then address, multiplying by 31 at each step, so swapping
     * the value and address strings generally gives a different hash.
     */
    override fun hashCode(): Int {
        var result = dataType
        result = 31 * result + dataValue.hashCode()
        result = 31 * result + macAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceNotifyStringData(dataType=$dataType, dataValue=$dataValue, macAddress=$macAddress)"
    }


}
