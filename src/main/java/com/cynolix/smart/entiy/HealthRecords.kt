/*
 * Holds a type, member id, time and list of file paths, plus a privately held user id, token and
 * UTC create and update stamps. Room treats the class as an entity. Equality, hashing and the text
 * form cover all eight fields, so two records differing only in a private stamp are unequal.
 */
package com.cynolix.smart.entiy

import androidx.room.Entity

import java.util.ArrayList

@Entity
class HealthRecords {
    var type: String? = null
        get() = field

    var memberId: Int? = null
        get() = field

    var time: String? = null
        get() = field

    /**
     * Because filePath is lateinit, equals, hashCode and toString throw
     * UninitializedPropertyAccessException until it is assigned. Once set, list equality compares
     * the paths in order.
     */
    lateinit var filePath: ArrayList<String>

    private var userId = 0

    private var token: String? = null

    private var createTimeUtc: Long? = null

    private var updateTimeUtc: Long? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthRecords) return false

        if (type != other.type) return false
        if (memberId != other.memberId) return false
        if (time != other.time) return false
        if (filePath != other.filePath) return false
        if (userId != other.userId) return false
        if (token != other.token) return false
        if (createTimeUtc != other.createTimeUtc) return false
        if (updateTimeUtc != other.updateTimeUtc) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null. userId is a non-null Int and adds its own value;
        // for example, userId 7 adds 7 after the running result is multiplied by 31.
        var result = type?.hashCode() ?: 0
        result = 31 * result + (memberId?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + filePath.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (createTimeUtc?.hashCode() ?: 0)
        result = 31 * result + (updateTimeUtc?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HealthRecords(type=$type, memberId=$memberId, time=$time, filePath=$filePath, userId=$userId, token=$token, createTimeUtc=$createTimeUtc, updateTimeUtc=$updateTimeUtc)"
    }

}
