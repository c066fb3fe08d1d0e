/*
 * Room entity keyed by timestamp that records a memberId, module and point, with value equality
 * across those and a data getter.
 */
package com.cynolix.smart.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Tracking {
    private var memberId = 0
    private lateinit var module: String
    private lateinit var point: String

    @PrimaryKey
    lateinit var timestamp: String
        private set

    /**
     * The getter always returns null, so data never distinguishes two instances in equals and adds
     * 0 to hashCode.
     */
    val data: Data? get() = null

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Tracking) {
            return false
        }
        if (this.data != other.data) {
            return false
        }
        if (this.memberId != other.memberId) {
            return false
        }
        if (this.module != other.module) {
            return false
        }
        if (this.point != other.point) {
            return false
        }
        if (this.timestamp != other.timestamp) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // hashCode on the null data is 0, so the chain effectively starts at memberId: memberId 7
        // gives 0 * 31 + 7 = 7 before module, point and timestamp are folded in.
        var hash = data.hashCode()
        hash = (hash shl 5) - hash + memberId.hashCode()
        hash = (hash shl 5) - hash + module.hashCode()
        hash = (hash shl 5) - hash + point.hashCode()
        hash = (hash shl 5) - hash + timestamp.hashCode()
        return hash
    }

    override fun toString(): String {
        return "Tracking(data=${this.data}, memberId=$memberId, module=$module, point=$point, timestamp=$timestamp)"
    }
}
