/*
 * Holds the query parameters for one feedback's details: a token, a user id and a feedback id, all
 * nullable.
 */
package com.cynolix.smart.entiy

class FeedBackDetailQueryBean (
    private val token:String?,
    private val userId:Int?,
    private val feedbackId:Int?,

){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeedBackDetailQueryBean) return false

        if (token != other.token) return false
        if (userId != other.userId) return false
        if (feedbackId != other.feedbackId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so a query with every field null hashes to 0, and userId 3
        // with the other two null gives 3*31 = 93.
        var result = token?.hashCode() ?: 0
        result = 31 * result + (userId ?: 0)
        result = 31 * result + (feedbackId ?: 0)
        return result
    }

    override fun toString(): String {
        return "FeedBackDetailQueryBean(token=$token, userId=$userId, feedbackId=$feedbackId)"
    }
}
