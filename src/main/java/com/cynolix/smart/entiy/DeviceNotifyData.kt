/*
 * Holds one immutable reading from a device: a numeric data type, an integer value and the MAC
 * address it came from, compared by all three.
 */
package com.cynolix.smart.entiy

class DeviceNotifyData(
    //dataType:具体的数据类型
    val dataType: Int,
    //dataValue:数据的值
    val dataValue: Int,
    //macAddress为设备的地址
    val macAddress: String

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceNotifyData) return false

        if (dataType != other.dataType) return false
        if (dataValue != other.dataValue) return false
        if (macAddress != other.macAddress) return false

        return true
    }

    /**
     * Both ints go in directly, so type 2 and value 5 give (2*31+5)*31 = 2077, to which the
     * address hash is added.
     */
    override fun hashCode(): Int {
        var result = dataType
        result = 31 * result + dataValue
        result = 31 * result + macAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceNotifyData(dataType=$dataType, dataValue=$dataValue, macAddress=$macAddress)"
    }


}
