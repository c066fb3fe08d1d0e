/*
 * Pairs the currently bound devices with the full binding history, both as mutable lists, and
 * compares instances by both lists.
 */
package com.cynolix.smart.entiy

class EquipmentBean {

    /**
     * Because this is a MutableList, changing it in place changes this bean's equality and hash.
     */
    lateinit var equipmentArray: MutableList<BindDeviceResultBean>

    //包括已解绑在内的所有曾经绑定过的数据。
    lateinit var equipmentBindingHistoryArray: MutableList<EquipmentBindingHistory>

    /**
     * Both lateinit lists are read here, so comparing a bean before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EquipmentBean) return false

        if (equipmentArray != other.equipmentArray) return false
        if (equipmentBindingHistoryArray != other.equipmentBindingHistoryArray) return false

        return true
    }

    override fun hashCode(): Int {
        var result = equipmentArray.hashCode()
        result = 31 * result + equipmentBindingHistoryArray.hashCode()
        return result
    }

    override fun toString(): String {
        return "EquipmentBean(equipmentArray=$equipmentArray, equipmentBindingHistoryArray=$equipmentBindingHistoryArray)"
    }


}
