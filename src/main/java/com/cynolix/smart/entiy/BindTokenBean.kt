/*
 * Bundles two token strings, an OS type, a user id and phone details. Equality covers all five
 * values, and the hash is built from the same five.
 */
package com.cynolix.smart.entiy

/**
 * All constructor values are private and immutable, so other Kotlin code cannot read them back
 * directly.
 */
class BindTokenBean(private val deviceToken: String, private val osType: Int, private val token: String, private val userId: Int,private val phoneInfo: PhoneInfo) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindTokenBean) return false

        if (deviceToken != other.deviceToken) return false
        if (osType != other.osType) return false
        if (token != other.token) return false
        if (userId != other.userId) return false
        if (phoneInfo != other.phoneInfo) return false

        return true
    }

    /**
     * Combines the five hashes with multiplier 31 in the same order equals checks them, so equal
     * beans hash alike. The phoneInfo part depends on PhoneInfo's own hashCode.
     */
    override fun hashCode(): Int {
        var result = deviceToken.hashCode()
        result = 31 * result + osType.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + phoneInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "BindTokenBean(deviceToken=$deviceToken, osType=$osType, token=$token, userId=$userId, phoneInfo=$phoneInfo)"
    }


}
