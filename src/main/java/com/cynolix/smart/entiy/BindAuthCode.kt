/*
 * Holds a phone number, SMS code, token, user id and phone info, plus mutable extras for forcing,
 * area code, email and verification type. Equality, hashing and toString use only the five
 * constructor values.
 */
package com.cynolix.smart.entiy

class BindAuthCode(
    private val phoneNumber: String,
    private val smsCode: String,
    private val token: String,
    private val userId: Int,
    private val phoneInfo: PhoneInfo
) {
    /**
     * 是否强制绑定
     */
    var isForce = false
    var areaCode: String? = null// 用户手机号码所在地域代号
    var email: String? = null // 用户Email标识信息
    var verificationType: String? = null // 验证方式
    /**
     * The four mutable extras are ignored, so two objects differing only in isForce, areaCode,
     * email or verificationType compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindAuthCode) {
            return false
        }
        if (phoneNumber != other.phoneNumber) {
            return false
        }
        if (smsCode != other.smsCode) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        return if (phoneInfo != other.phoneInfo) {
            false
        } else true
    }

    /**
     * Uses the same five values as equals, so objects that compare equal always hash equal.
     */
    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + smsCode.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + phoneInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "BindAuthCode(" +
                "phoneNumber=$phoneNumber, " +
                "smsCode=$smsCode, " +
                "token=$token, " +
                "userId=$userId, " +
                "phoneInfo=$phoneInfo" +
                ")"
    }
}
