/*
 * Sends a device update confirmation to the server, wrapping the API call in the shared HTTP
 * executor.
 */
package com.cynolix.module_x5proi.deviceOta

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.DeviceUpdateConfirm

private suspend fun confirmUpdateRequest(deviceUpdateConfirm: DeviceUpdateConfirm) {
    val result = BaseRepository().executeHttp {
        RetrofitUtils.getApi().deviceUpdateConfirm(deviceUpdateConfirm)
    }
}
