/*
 * Reports an OTA upgrade percentage for one equipment id, running the Retrofit call through
 * BaseRepository.executeHttp.
 */
package com.cynolix.xd1pro.ota

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.OtaPercentBean
import com.cynolix.smart.entiy.UserTokenBean
import kotlin.jvm.internal.Ref

suspend fun uploadProgress(equipmentId: Int, progress: Int, user: Ref.ObjectRef<UserTokenBean>) {
    val executeHttp = BaseRepository().executeHttp {
        // The holder must already contain a user; the !! throws NullPointerException otherwise.
        RetrofitUtils.api.reportUpgradePercent(
            OtaPercentBean(
                equipmentId,
                progress,
                user.element!!.token,
                user.element.userId
            )
        )
    }
}
