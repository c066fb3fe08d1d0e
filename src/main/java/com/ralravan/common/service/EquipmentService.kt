package com.ralravan.common.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.cynolix.smart.entiy.LoginResult
import com.cynolix.smart.entiy.UserTokenBean

interface EquipmentService :IProvider {
    /**
     * Requires a non-null token; the callback receives no result value.
     */
    fun downLoadDeviceInfo(
        context: Context?,
        userTokenBean: UserTokenBean,
        loginResult: LoginResult?,
        callback: () -> Unit
    )
}
