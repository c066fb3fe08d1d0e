/*
 * ARouter provider contract for completing login from a possibly null result and for querying user
 * info.
 */
package com.ralravan.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.cynolix.smart.entiy.LoginResult

interface AccountUserService :IProvider {

fun finishLoginAccount(loginResult: LoginResult?,context: Context)

fun queryUserInfo()
}
