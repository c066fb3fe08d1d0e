/*
 * Holds a biz token, an expiry and three sts strings, plus a publicly readable extraInfo.
 * Equality, hashing and toString use the five private fields but never extraInfo.
 */
package com.cynolix.smart.entiy

class SmsAuthResult {

    private lateinit var bizToken: String

    /**
     * Starts at 0, so unlike the lateinit strings it is readable before any assignment.
     */
    private var expireTime:Long = 0

    private lateinit var stsAccessKeyId: String

    private lateinit var stsAccessKeySecret: String

    private lateinit var stsToken: String

    // 验证码
    var extraInfo :String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsAuthResult) return false
        if (bizToken != other!!.bizToken) return false
        if (expireTime != other!!.expireTime) return false
        if (stsAccessKeyId != other!!.stsAccessKeyId) return false
        if (stsAccessKeySecret != other!!.stsAccessKeySecret) return false
        if (stsToken != other!!.stsToken) return false
        return true
    }

    override fun hashCode(): Int {
        // Chains the five hashes with 31. Long.hashCode XORs the high and low 32 bits, so an
        // expireTime of 1 contributes 1.
        return (((bizToken.hashCode() * 31 + expireTime.hashCode()) * 31 + stsAccessKeyId.hashCode()) * 31 + stsAccessKeySecret.hashCode()) * 31 + stsToken.hashCode()
    }


    override fun toString(): String {
        return "SmsAuthResult(bizToken=$bizToken, expireTime=$expireTime, stsAccessKeyId=$stsAccessKeyId, stsAccessKeySecret=$stsAccessKeySecret, stsToken=$stsToken)"
    }
}
