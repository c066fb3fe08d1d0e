/*
 * A Room entity for one device binding record, keyed by equipmentId, with a nullable name, bind
 * time, type and second name. Equality and the hash cover every field.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class EquipmentBindingHistory {
    /**
     * The key defaults to 0, so records whose id is never assigned all share that key.
     */
    @PrimaryKey
    var equipmentId: Int = 0
    var name: String? = null
    var bindTime: String? = null
    var equipmentType: Int? = null
    var nameV2: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EquipmentBindingHistory) return false

        if (equipmentId != other.equipmentId) return false
        if (name != other.name) return false
        if (bindTime != other.bindTime) return false
        if (equipmentType != other.equipmentType) return false
        if (nameV2 != other.nameV2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = equipmentId
        // Null fields contribute 0, so a record with only equipmentId 7 hashes to 7*31^4 =
        // 6464647.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (bindTime?.hashCode() ?: 0)
        // The Int value goes in directly, so a null type and a type of 0 hash the same, though
        // equals still tells them apart.
        result = 31 * result + (equipmentType ?: 0)
        result = 31 * result + (nameV2?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EquipmentBindingHistory(equipmentId=$equipmentId, name=$name, bindTime=$bindTime, equipmentType=$equipmentType, nameV2=$nameV2)"
    }


}
