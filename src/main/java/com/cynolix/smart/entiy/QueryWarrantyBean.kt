/*
 * Holds a token, user id and warranty id, and its equality and hash cover all three fields.
 */
package com.cynolix.smart.entiy

class QueryWarrantyBean  constructor(
    private val token: String,
    private val userId: Int,
    private var warrantyId: Int
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryWarrantyBean) return false
        if (token != other!!.token) return false
        if (userId != other!!.userId) return false
        if (warrantyId != other!!.warrantyId) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the three hashes with multiplier 31. For token hash 1, userId 2 and warrantyId 3,
        // the result is (1*31+2)*31+3 = 1026.
        return (token.hashCode() * 31 + userId.hashCode()) * 31 + warrantyId.hashCode()
    }


    override fun toString(): String {
        return "QueryWarrantyBean(token=$token, userId=$userId, warrantyId=$warrantyId)"
    }
}
