/*
 * Carries a nonce and an enc string readable from outside but settable only here; equals, hashCode
 * and toString use nonce alone, so enc never affects comparison.
 */
package com.cynolix.smart.entiy

class QueryLocation  constructor(
        val nonce: String
){
    var enc: String? =null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QueryLocation) return false
        if (nonce != other!!.nonce) return false
        return true
    }

    override fun hashCode(): Int {
        return nonce?.hashCode()?:0
    }


    override fun toString(): String {
        return "QueryLocation(nonce=$nonce)"
    }
}
