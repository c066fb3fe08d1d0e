package com.cynolix.smart.entiy

import androidx.room.Entity

/**
 * A row is keyed by memberId, time, healthType and dateType together. Saving the same four again
 * targets the same row.
 */
@Entity(primaryKeys = ["memberId", "time", "healthType", "dateType"])
class ValueTime {
    val value = 0
    val min = 0
    val max = 0
    val memberId = 0
    val healthType = 0

    val time: String = ""

    //是按天保存 还是做处理
    val dateType = 0
    val lastCompare: Int? = null
    val index: Int? = null
    val userCompare: String? = null//对比因子 rate(比例因子) 心率/呼吸 、CompareRankBean 或者其他。
    /**
     * Equality and hash use value and the row's key, so rows of other members, times or types
     * that hold the same value stay apart, for example in sets.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueTime) return false

        if (value != other.value) return false
        if (memberId != other.memberId || time != other.time || healthType != other.healthType || dateType != other.dateType) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * value + time.hashCode()
    }

    override fun toString(): String {
        return "ValueTime(value=$value)"
    }

}
