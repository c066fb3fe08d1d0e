/*
 * Reports a device's OTA upgrade percent to the server through the shared HTTP wrapper.
 */
package com.cynolix.module_x5proi.deviceOta

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.OtaPercentBean
import com.cynolix.smart.entiy.UserTokenBean

suspend fun uploadProgressRequest(equipmentId: Int, percent: Int, user: UserTokenBean?) {
    // A null user throws at user!!, and after that the smart cast covers user.userId.
    val bean = BaseRepository().executeHttp {
        RetrofitUtils.getApi().reportUpgradePercent(
            OtaPercentBean(
                equipmentId, percent, user!!.token, user.userId
            )
        )
    }
}
