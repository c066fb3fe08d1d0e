/*
 * Identifies a device by numeric id, name and type, all readable but assignable only inside the
 * class.
 */
package com.cynolix.smart.entiy

class HistoryEquipmentInfo {
    /**
     * equipmentId is non-null and defaults to 0, so two objects never assigned an id compare equal
     * on it. name and equipmentType stay null by default, and null matches null in equals.
     */
    var equipmentId = 0
        get() = field
        private set

    var name: String? = null
        get() = field
        private set

    var equipmentType: Int? = null
        get() = field
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HistoryEquipmentInfo) return false

        if (equipmentId != other.equipmentId) return false
        if (name != other.name) return false
        if (equipmentType != other.equipmentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = equipmentId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (equipmentType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HistoryEquipmentInfo(equipmentId=$equipmentId, name=$name, equipmentType=$equipmentType)"
    }

}
