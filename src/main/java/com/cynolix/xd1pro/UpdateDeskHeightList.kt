/*
 * Sends the desk mode config held in the ref to the server through addConfig. On success it
 * requeries the device's desk data with the same equipment id, token and user id; otherwise it
 * closes the progress dialog on the UI thread.
 */
package com.cynolix.xd1pro

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.DeskModeBean
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.ResetDeviceBean
import kotlin.jvm.internal.Ref

suspend fun Xd1proManangerActivity.updateDeskHeightList(deskModeBean: Ref.ObjectRef<DeskModeBean>) {

    val data: NetResultData<String>? = BaseRepository().executeHttp {
        RetrofitUtils.api.addConfig(deskModeBean.element);
    }
    // A null result closes the progress dialog and returns.
    if (data == null) {
        runOnUiThread { disMissProgressDialog() }
        return
    }

    // A failed result only closes the dialog; no error is shown here.
    if (data.isSuccess) {
        queryDeviceDeskJson(
            ResetDeviceBean(
                deskModeBean.element.equipmentId,
                deskModeBean.element.token,
                deskModeBean.element.userId
            )
        )
    } else {
        runOnUiThread {
            disMissProgressDialog()
        }
    }
}
