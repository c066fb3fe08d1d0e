/*
 * Data class for an equipment id plus token and user id. Its explicit equals, hashCode and
 * toString replace the generated ones over the same three fields.
 */
package com.cynolix.smart.entiy

data class ResetDeviceBean constructor(
        val equipmentId: Int,
        private val token: String,
        private val userId: Int
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResetDeviceBean) return false
        if (equipmentId != other!!.equipmentId) return false
        if (token != other!!.token) return false
        if (userId != other!!.userId) return false
        return true
    }

    override fun hashCode(): Int {
        // With equipmentId 5, token hash 0 and userId 2, this gives (5*31+0)*31+2 = 4807.
        return (equipmentId.hashCode() * 31 + token.hashCode()) * 31 + userId.hashCode()
    }


    override fun toString(): String {
        return "ResetDeviceBean(equipmentId=$equipmentId, token=$token, userId=$userId)"
    }
}
