/*
 * Stores one measurement row as a Room entity keyed on generateTime and memberId. The row carries
 * metric values, a level field per metric, device details, and upload and assignment flags. Every
 * metric starts at 0 and every level at 1 until assigned.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity

/**
 * The Room key pairs generateTime with memberId, but equals and hashCode use generateTime alone.
 * Two rows with the same generateTime and different memberId are therefore equal objects in sets
 * and maps.
 */
@Entity(primaryKeys = ["generateTime", "memberId"])
class HealthMeasureBean
    (val generateTime: String) {
    var bfr: Int = 0
    var bmi: Int = 0
    var bmr: Int = 0
    var bodyAge: Int = 0
    var boneMass: Int = 0
    var createTime: String? = null
    var equipmentId: Int? = null
    var equipmentType: Int? = null
    var generateTimeUtc: Long? = null
    var hardwareVersion: String? = null
    var healthId: Int? = null
    var heartRate: Int = 0
    var isClaimed: Boolean? = null
    var isDeleted: Boolean? = null
    var isFromEquipment: Boolean = false
    var isNeedReassign: Boolean = false
    var isNeedShowOffline: Boolean = false
    var isUploadSuccess: Boolean = false
    var memberId: Int = 0
    var pbw: Int = 0
    var pr: Int = 0
    var resistance: Int = 0
    var rom: Int = 0
    var sfm: Int = 0
    var updateTime: String? = null
    var userId: Int? = null
    var vat: Int = 0
    var weight: Int = 0
    // Level fields default to 1, not 0, so a record whose levels were never set reads as level 1
    // for every metric.
    var bfrLv: Int = 1
        get() = field
    var bmiLv: Int = 1
        get() = field
    var bmrLv: Int = 1
        get() = field
    var boneMassLv: Int = 1
        get() = field
    var pbwLv: Int = 1
        get() = field
    var prLv: Int = 1
        get() = field
    var romLv: Int = 1
        get() = field
    var sfmLv: Int = 1
        get() = field
    var vatLv: Int = 1
        get() = field
    var ageLv: Int = 1
        get() = field
    var weightLv: Int = 1
        get() = field
    var heartRateLv: Int = 1
        get() = field

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthMeasureBean) return false

        if (generateTime != other.generateTime) return false

        return true
    }


    override fun hashCode(): Int {
        // Only generateTime feeds the hash, so this agrees with equals. A HashSet holding rows of
        // two members measured at the same generateTime keeps just one of them.
        return generateTime.hashCode()
    }

    override fun toString(): String {
        return "HealthMeasureBean(generateTime=$generateTime)"
    }

}
