/*
 * Holds a firmware version and an equipment id, with a token and a user id that can be filled in
 * afterwards.
 */
package com.cynolix.smart.entiy

class DeviceVersionQuery(

    val firmwareVersion: String,

    private val equipmentId: Int

) {
    /**
     * token and userId are left out of equals, hashCode and toString, so two queries that differ
     * only in these compare equal.
     */
    var token: String? = null
    var userId: Int? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceVersionQuery) return false

        if (firmwareVersion != other.firmwareVersion) return false
        if (equipmentId != other.equipmentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firmwareVersion.hashCode()
        result = 31 * result + equipmentId
        return result
    }

    override fun toString(): String {
        return "DeviceVersionQuery(firmwareVersion=$firmwareVersion, equipmentId=$equipmentId)"
    }
}
