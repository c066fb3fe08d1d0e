/*
 * Room entity for one day of activity, keyed by the equipmentId and startTime pair, carrying a
 * health guide list, score values and an activity list.
 */
package com.cynolix.smart.entiy

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(primaryKeys = ["equipmentId", "startTime"])
class ActivityDayBean {
    @NonNull
    var equipmentId = 0
        private set

    /**
     * Always null, so it never separates two instances and adds 0 to the hash.
     */
    val singleDayStatistics: SingleDayStatistics? get() = null

    @NonNull
    lateinit var startTime: String

    /**
     * Must be assigned before equals, hashCode or toString run, or reading it throws.
     */
    private lateinit var healthGuide: ArrayList<String>

    private var score = 0

    private var dayActivityList: ArrayList<Any>? = null
    private var scorePercent = 0

    /**
     * equals and hashCode leave out equipmentId and startTime, so two rows with different keys
     * compare equal when the remaining fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActivityDayBean) {
            return false
        }
        if (this.singleDayStatistics != other.singleDayStatistics) {
            return false
        }
        if (this.healthGuide != other.healthGuide) {
            return false
        }
        if (this.score != other.score) {
            return false
        }
        if (this.scorePercent != other.scorePercent) {
            return false
        }
        if (this.dayActivityList != other.dayActivityList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var hash = singleDayStatistics.hashCode()
        hash = (hash shl 5) - hash + healthGuide.hashCode()
        hash = (hash shl 5) - hash + score.hashCode()
        hash = (hash shl 5) - hash + scorePercent.hashCode()
        hash = (hash shl 5) - hash + dayActivityList.hashCode()
        return hash
    }

    override fun toString(): String {
        return "ActivityDayBean(singleDayStatistics=$singleDayStatistics, healthGuide=$healthGuide, score=$score, scorePercent=$scorePercent, dayActivityList=$dayActivityList)"
    }
}
