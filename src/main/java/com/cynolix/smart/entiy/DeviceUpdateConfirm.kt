/*
 * Bundles a token, a user id and an equipment id, all private, and compares instances by all
 * three.
 */
package com.cynolix.smart.entiy

class DeviceUpdateConfirm(

    private val token: String,

    private val userId: Int,

    private var equipmentId: Int

) {
    /**
     * Two confirmations are equal only when the token string and both ids match exactly.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceUpdateConfirm) return false

        if (token != other.token) return false
        if (userId != other.userId) return false
        if (equipmentId != other.equipmentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        // On an Int, hashCode returns the value itself, so this step is the same as adding userId
        // directly.
        result = 31 * result + userId.hashCode()
        result = 31 * result + equipmentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceUpdateConfirm(token=$token, userId=$userId, equipmentId=$equipmentId)"
    }


}
