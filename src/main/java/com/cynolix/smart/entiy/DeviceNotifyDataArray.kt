/*
 * Holds a device notification whose value is an IntArray, tagged with a numeric type and the
 * source address. All fields are private, so outside code sees them only through equals, hashCode
 * and toString.
 */
package com.cynolix.smart.entiy

class DeviceNotifyDataArray(
    //dataType:具体的数据类型
    private val dataType: Int,
    //dataArray:数据的值
    private val dataArray: IntArray,
    //macAddress为设备的地址
    private val macAddress: String

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceNotifyDataArray) return false

        if (dataType != other.dataType) return false
        // The hash reads the array contents, and this check compares the array contents too.
        if (!dataArray.contentEquals(other.dataArray)) return false
        if (macAddress != other.macAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataType
        // contentHashCode matches the contentEquals check in equals, so two separate arrays with
        // the same elements give the same hash, and an empty array contributes 1.
        result = 31 * result + dataArray.contentHashCode()
        result = 31 * result + macAddress.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the elements, such as [1, 2, 3], instead of the array's identity.
        return "DeviceNotifyDataArray(dataType=$dataType, dataArray=${dataArray.contentToString()}, macAddress=$macAddress)"
    }


}
