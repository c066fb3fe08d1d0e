/*
 * Reports one progress value for a device to the server through the shared HTTP wrapper and
 * discards the response; invoke it as an extension inside a coroutine scope.
 */
package com.cynolix.module_x5proi.deviceOta

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.OtaPercentBean
import com.cynolix.smart.entiy.UserTokenBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Reports the upgrade progress to the server; the result is ignored.
 */
class UploadProgressBlock(
    private val equipmentId: Int,
    private val progress: Int,
    private val user: Ref.ObjectRef<UserTokenBean>
    ) {

    suspend operator fun CoroutineScope.invoke(): Unit {

        BaseRepository().executeHttp {
            // Throws NullPointerException when the user reference is empty.
            RetrofitUtils.api.reportUpgradePercent(
                OtaPercentBean(equipmentId, progress, user.element!!.token, user.element.userId)
            )
        }


    }

}
