/*
 * Request body that pairs a token and a user id with a list of ProParam entries, which is set
 * after construction.
 */
package com.cynolix.smart.entiy

class ProBean(
        private val token: String?,
        private val userId: Int?) {

    private var params: ArrayList<ProParam>? = null

    fun setParams(params: ArrayList<ProParam>?) {
        this.params = params
    }

    /**
     * Equality and hash use only token and userId, so params never affects them. A null token with
     * userId 5 hashes to 5.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProBean) return false

        val that = other as ProBean?

        if (if (token != null) token != that!!.token else that!!.token != null) return false
        return if (userId != null) userId == that.userId else that.userId == null

    }

    override fun hashCode(): Int {
        var result = if (token != null) token.hashCode() else 0
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProBean(token=$token, userId=$userId)"
    }


}
