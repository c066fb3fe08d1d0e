package com.ralravan.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UserTokenBean

interface EquipmentService :IProvider {
    /**
     * Requires non-null token and login data; the callback receives no result value.
     */
    fun downLoadDeviceInfo(
        context: Context,
        userTokenBean: UserTokenBean,
        loginResult: LoginResult,
        callback: () -> Unit
    )
}
