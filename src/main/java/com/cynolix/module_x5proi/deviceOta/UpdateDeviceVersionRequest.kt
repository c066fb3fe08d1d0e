/*
 * Builds a property update carrying the new version code for one device and sends it with the
 * user's token.
 */
package com.cynolix.module_x5proi.deviceOta

import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.ProBean
import com.cynolix.smart.entiy.ProParam
import com.cynolix.smart.entiy.User

private suspend fun updateDeviceVersionRequest(
    user: User?,
    equipmentId: Int,
    versionCode: String
): NetResultData<NetResultData<String>> {

    // Throws if the user or its token is null.
    val proBean = ProBean(user!!.token!!, user!!.userId)
    val param = ProParam(equipmentId, 1, 3, System.currentTimeMillis(), versionCode)
    proBean.setParams(arrayListOf(param))

    return RetrofitUtils.getApi().setProperty(proBean)
}
