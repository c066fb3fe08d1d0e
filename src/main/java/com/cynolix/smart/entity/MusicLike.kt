/*
 * Room entity pairing a musicId with an updateTime string, with value equality over both fields.
 */
package com.cynolix.smart.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class MusicLike {
    lateinit var updateTime: String
        private set

    /**
     * As the Room primary key, each musicId maps to at most one stored row.
     */
    @PrimaryKey
    var musicId = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MusicLike) {
            return false
        }
        if (this.updateTime != other.updateTime) {
            return false
        }
        if (this.musicId != other.musicId) {
            return false
        }
        return true
    }

    /**
     * Folds the same two fields as equals, as hash * 31 + next; updateTime must be set before
     * hashing or reading it throws.
     */
    override fun hashCode(): Int {
        var hash = updateTime.hashCode()
        return (hash shl 5) - hash + musicId.hashCode()
    }

    override fun toString(): String {
        return "MusicLike(updateTime=$updateTime, musicId=$musicId)"
    }
}
