/*
 * Builds a one-entry device property request carrying the given version and the current time, then
 * sends it through the shared Retrofit API and returns the nested server result unchanged.
 */
package com.cynolix.module_x5proi.deviceOta

import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.ProBean
import com.cynolix.smart.entiy.ProParam
import com.cynolix.smart.entiy.User
import kotlin.jvm.internal.Ref

/**
 * Stores the new firmware version as a property of the device.
 */
class SetDevicePropertyBlock (
    private val user: Ref.ObjectRef<User>,
    private val equipmentId: Int,
    private val version: String
) {

    suspend operator fun invoke(): NetResultData<NetResultData<String>> {

        // Throws NullPointerException if the reference holds no user or the user has no token, so
        // load the user first.
        val proBean = ProBean(user.element!!.token!!, user.element!!.userId)
        val proParam = ProParam(
            equipmentId,
            1,
            3,
            System.currentTimeMillis(),
            version
        )
        // The request takes a list, but this call always sends exactly one parameter.
        val list = ArrayList<ProParam>()
        list.add(proParam)
        proBean.setParams(list)

        return RetrofitUtils.api.setProperty(proBean)
    }
}
