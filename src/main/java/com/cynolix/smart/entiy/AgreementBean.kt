/*
 * Bundles a list of agreement IDs with a token and userId, all fixed at construction, with value
 * equality over the three.
 */
package com.cynolix.smart.entiy

class AgreementBean(
    private val agreementIdList: List<Int>,
    private val token: String,
    private val userId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AgreementBean) {
            return false
        }
        // List equality is order-sensitive: [1, 2] and [2, 1] differ.
        if (this.agreementIdList != other.agreementIdList) {
            return false
        }
        if (this.token != other.token) {
            return false
        }
        if (this.userId != other.userId) {
            return false
        }
        return true
    }

    /**
     * Example: an empty list hashes to 1, then the token and userId follow as hash * 31 + next.
     */
    override fun hashCode(): Int {
        var hash = agreementIdList.hashCode()
        hash = (hash shl 5) - hash + token.hashCode()
        hash = (hash shl 5) - hash + userId.hashCode()
        return hash
    }

    override fun toString(): String {
        return "AgreementBean(agreementIdList=$agreementIdList, token=$token, userId=$userId)"
    }
}
