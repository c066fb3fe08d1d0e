/*
 * Holds a login response made of a token and a user, plus in-memory extras marked @Ignore so that
 * Room maps only token and user. Equality looks at token, user and the phone-binding flag.
 */
package com.cynolix.smart.entiy

import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * - token[string] :Token
 * - user[User] :用户简要信息
 *
 */
class LoginResult {

    /**
     * token and user are lateinit. Reading either one before it is assigned, including through
     * equals, hashCode or toString, throws UninitializedPropertyAccessException.
     */
    @PrimaryKey
    lateinit var token: String
        private set
    lateinit var user: User
        private set

    @Ignore
    var newUserResetPasswordToken: String? = null
        private set

    @Ignore
    var media: SHARE_MEDIA?=null

    // 是否需要绑定手机号 true代表需要绑定手机号,false代表以有手机号
    @Ignore
    var isNeedPhoneNumber: Boolean? =null

    @Ignore
    var isChangeDc: Boolean = false


    @Ignore
    var thirdPartyInfoApp : ThirdPartyInfo? = null

    /**
     * Compares token, user and isNeedPhoneNumber only. media, isChangeDc,
     * newUserResetPasswordToken and thirdPartyInfoApp never affect equality or hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResult) return false

        if (token != other.token) return false
        if (user != other.user) return false
        if (this.isNeedPhoneNumber != other.isNeedPhoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + (isNeedPhoneNumber?.hashCode() ?: 0)
        return result
    }



    override fun toString(): String {
        return "LoginResult(token=$token, user=$user, isNeedPhoneNumber=$isNeedPhoneNumber)"
    }
}
