package com.cynolix.module_x5proi.deviceOta

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.DeviceUpdateConfirm
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the device update confirmation to the server; the result is ignored.
 */
class ConfirmUpdateBlock(
    private val deviceUpdateConfirm: Ref.ObjectRef<DeviceUpdateConfirm>
) {

    /**
     * Declared as an extension on CoroutineScope, so callers must supply a scope as the receiver
     * to run it.
     */
    suspend operator fun CoroutineScope.invoke(): Unit {

                // 确认升级
                BaseRepository().executeHttp {
                    // The ref's element is read when the request runs, so a value assigned after
                    // construction is the one sent.
                    RetrofitUtils.api.deviceUpdateConfirm(deviceUpdateConfirm.element)

                }


    }
}
