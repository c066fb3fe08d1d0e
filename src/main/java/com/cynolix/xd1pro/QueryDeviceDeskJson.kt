package com.cynolix.xd1pro

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.ResetDeviceBean

suspend fun queryDeviceDeskJson(
    activity: Xd1proManangerActivity,
    resetDeviceBean: ResetDeviceBean
) {
    // A null result or a failed response leaves the stored device and the activity's bean
    // untouched and only dismisses the progress dialog.
    BaseRepository().executeHttp {
        RetrofitUtils.api.queryEquipment(resetDeviceBean)
    }?.let {
        if (it.isSuccess) {
            val bindDeviceResultBean =
                DbHelper.instance.bindEquipmentInfoDao?.queryDevice(resetDeviceBean.equipmentId)
            // keep the "current device" flag of the stored record
            if (bindDeviceResultBean != null) {
                // The flag is only set to true here, never cleared, so a stored current device
                // stays current after the update.
                if (bindDeviceResultBean.isCurrentDevice) {
                    it.content!!.isCurrentDevice = true
                }
            }
            DbHelper.instance.bindEquipmentInfoDao?.updateDevice(it.content!!)
            activity.bindDeviceResultBean = it.content!!
            // setHeightToDevice reads the bean that was assigned just above.
            activity.runOnUiThread {
                activity.disMissProgressDialog()
                activity.updateHeightData()
                activity.selectedHeightMode()
                activity.setHeightToDevice(activity.bindDeviceResultBean)
            }
        } else {
            activity.runOnUiThread { activity.disMissProgressDialog() }
        }
    } ?: activity.runOnUiThread { activity.disMissProgressDialog() }
}
