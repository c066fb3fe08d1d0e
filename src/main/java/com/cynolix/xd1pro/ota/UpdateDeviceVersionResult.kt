/*
 * Reports a version string for one equipment id as a single-entry property update over the shared
 * Retrofit API; the request variant wraps the call in a suspend lambda that runs later.
 */
package com.cynolix.xd1pro.ota

import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.ProBean
import com.cynolix.smart.entiy.ProParam
import com.cynolix.smart.entiy.User
import kotlin.jvm.internal.Ref

internal suspend fun updateDeviceVersionResult(user: Ref.ObjectRef<User>, equipmentId: Int, version: String): NetResultData<NetResultData<String>>  {
    // Throws NullPointerException if the holder's user or its token is null.
    val proBean = ProBean(user.element!!.token!!, user.element!!.userId)
    val proParam = ProParam(equipmentId, 1, 3, System.currentTimeMillis(), version)
    val proParams = arrayListOf<ProParam>()
    proParams.add(proParam)
    proBean.setParams(proParams)
    return RetrofitUtils.api.setProperty(proBean)
}

internal fun updateDeviceVersionRequest(user: User?, equipmentId: Int, version: String): suspend () -> NetResultData<NetResultData<String>> =
    { updateDeviceVersionResult(Ref.ObjectRef<User>().also { it.element = user }, equipmentId, version) }
