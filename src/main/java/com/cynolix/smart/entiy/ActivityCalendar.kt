/*
 * Room entity keyed by time that holds history and today lists of HistoryEquipmentInfo, with
 * equality over both lists and the time.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ActivityCalendar {
    /**
     * Either list may be null; null lists compare equal to each other and hash to 0.
     */
    var historyEquipmentInfoList: ArrayList<HistoryEquipmentInfo>? = null
        private set

    private var todayEquipmentInfoList: ArrayList<HistoryEquipmentInfo>? = null

    @PrimaryKey
    lateinit var time: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActivityCalendar) {
            return false
        }
        if (this.historyEquipmentInfoList != other.historyEquipmentInfoList) {
            return false
        }
        if (this.todayEquipmentInfoList != other.todayEquipmentInfoList) {
            return false
        }
        if (this.time != other.time) {
            return false
        }
        return true
    }

    /**
     * Example: both lists null gives 0, then 0 * 31 + 0 = 0, so the result is just the time hash.
     */
    override fun hashCode(): Int {
        var hash = historyEquipmentInfoList.hashCode()
        hash = (hash shl 5) - hash + todayEquipmentInfoList.hashCode()
        hash = (hash shl 5) - hash + time.hashCode()
        return hash
    }

    override fun toString(): String {
        return "ActivityCalendar(historyEquipmentInfoList=$historyEquipmentInfoList, todayEquipmentInfoList=$todayEquipmentInfoList, time=$time)"
    }
}
