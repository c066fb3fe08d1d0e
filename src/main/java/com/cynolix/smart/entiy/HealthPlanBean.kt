/*
 * Records whether a named entry is finished on a given date for one device address. Room stores it
 * under the composite key of date, name and macAddress.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity

@Entity(primaryKeys = ["date", "name", "macAddress"])
class HealthPlanBean {
    lateinit var date: String

    var isFinish: Boolean = false
        get() = field

    lateinit var macAddress: String

    lateinit var name: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthPlanBean) return false

        if (date != other.date) return false
        if (name != other.name) return false
        // Equality also compares isFinish, which the Room key leaves out. Two objects with the
        // same date, name and address but different finish states are unequal yet map to one key.
        if (isFinish != other.isFinish) return false
        if (macAddress != other.macAddress) return false

        return true
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + isFinish.hashCode()
        result = 31 * result + macAddress.hashCode()
        return result
    }

    override fun toString(): String {
        return "HealthPlanBean(date=$date, name=$name, isFinish=$isFinish, macAddress=$macAddress)"
    }


}
