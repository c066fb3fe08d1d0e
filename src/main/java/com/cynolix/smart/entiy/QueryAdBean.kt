/*
 * Request body that asks for ads at one position key for a user id and token, compared on all
 * three fields.
 */
package com.cynolix.smart.entiy

class QueryAdBean(private val userId: Int, private val token: String, private val positionKey: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryAdBean) return false

        val adBean = other as QueryAdBean?

        if (userId != adBean!!.userId) return false
        return if (token != adBean.token) false else positionKey == adBean.positionKey

    }

    /**
     * userId 1, token "a" (97) and positionKey "b" (98) give 1×31+97 = 128, then 128×31+98 = 4066.
     */
    override fun hashCode(): Int {
        var result = userId
        result = 31 * result + token.hashCode()
        result = 31 * result + positionKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "QueryAdBean(userId=$userId, token=$token, positionKey=$positionKey)"
    }


}
