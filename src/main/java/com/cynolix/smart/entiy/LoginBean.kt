/*
 * Holds a login request built from a phone number, a salted password and device info. An optional
 * area code, verification type and email can be set after construction.
 */
package com.cynolix.smart.entiy

/**
 * @Description 登录请求bean
 */
class LoginBean(val phoneNumber:String, val passwordSalt: String, val phoneInfo: PhoneInfo){

    var areaCode : String? = null

    //登录类型
    var verificationType : String? = null

    // 用户邮箱
    var email : String? = null

    /**
     * Only the three constructor values are compared and hashed, so requests that differ only in
     * areaCode, verificationType or email are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginBean) return false

        if (phoneNumber != other.phoneNumber) return false
        if (passwordSalt != other.passwordSalt) return false
        if (phoneInfo != other.phoneInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = phoneNumber.hashCode()
        result = 31 * result + passwordSalt.hashCode()
        result = 31 * result + phoneInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoginBean(phoneNumber=$phoneNumber, passwordSalt=$passwordSalt, phoneInfo=$phoneInfo)"
    }

}
