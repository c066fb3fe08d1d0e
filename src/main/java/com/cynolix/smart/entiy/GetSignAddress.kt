/*
 * Bundles an object name, a token and a user id fixed at construction. None of them can be read
 * from outside, so the class can only be compared, hashed and printed by these three values.
 */
package com.cynolix.smart.entiy

class GetSignAddress(
    private val objectName: String,
    private val token: String,
    private val userId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetSignAddress) return false

        if (objectName != other.objectName) return false
        if (token != other.token) return false
        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = objectName.hashCode()
        result = 31 * result + token.hashCode()
        // An Int's hash is its own value, so userId 5 adds exactly 5 after the earlier result is
        // multiplied by 31.
        result = 31 * result + userId.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetSignAddress(objectName=$objectName, token=$token, userId=$userId)"
    }
}
