/*
 * Desk device helpers: a height check that shows a toast at the top or bottom limit, a rename
 * dialog that sends the new name to the server and the local database, and builders for Bluetooth
 * LE UUIDs. On confirm, the rename path first passes the name to the caller's callback and then
 * calls updateDeviceName. That function sends the request on the main dispatcher and, on code 0,
 * saves the returned device record.
 */
package com.cynolix.xd1pro.utils

import android.content.Context
import android.text.TextUtils
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.UpdateDeviceBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.getDeviceShowName
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.view.DeviceNameDialog
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * checkLimitHeight compares against these limits for exact equality, so a height past a limit
 * never produces a message.
 */
private var minDeskHeight = 71

private var maxDeskHeight = 117

/**
 * 判断是否已经到达顶部或底部
 */
fun checkLimitHeight(type: Int, height: Int, activity: BaseActivity<*>): String {
    //0 上升 1下降
    val msg = if (type == 0) {
        // type 0 checks the top limit and any other type checks the bottom. For example, type 1
        // with height 71 returns the minimum-height message.
        if (height == maxDeskHeight) {
            activity.getShowText("desk_max_height_reached") ?: "已到达最大高度"
        } else {
            ""
        }
    } else {
        if (height == minDeskHeight) {
            activity.getShowText("desk_min_height_reached") ?: "已到达最小高度"
        } else {
            ""
        }
    }
    // An empty result means no limit was reached. Callers can test the returned string the same
    // way.
    if (!TextUtils.isEmpty(msg)) {
        activity.showTopToast(msg)
    }
    return msg
}

/**
 * 编辑设备名称
 */
fun showEditDeviceNameDialog(
    context: Context, bindDeviceResultBean: BindDeviceResultBean?,
    method: (String) -> Unit
) {
    val mContext = context
    // The login bean is read once when the dialog opens. The confirm handler later uses its token
    // and user id.
    val loginResult =
        MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
    val deviceNameDialog = DeviceNameDialog(context)
    deviceNameDialog.title = getShowText("device_device_name", context)
    bindDeviceResultBean?.macAddress?.let { deviceNameDialog.macAddress = it }
    deviceNameDialog.setOnclickListener(object : DeviceNameDialog.onClickListener {
        override fun onCancelClick() {
        }

        override fun onConfirmClick(info: String) {
            // An empty name is ignored: neither the callback nor the request runs.
            if (info.isEmpty()) return
            // The caller gets the new name before the server request is sent, whatever the
            // request's outcome.
            method(info)
            val bean = UpdateDeviceBean(
                bindDeviceResultBean!!.equipmentId, info, loginResult!!.token, loginResult.userId
            )
            bean.nameV2 = info
            updateDeviceName(bean, bindDeviceResultBean)
        }
    })
    // The dialog is prefilled with the display name from the locally stored record, looked up by
    // MAC address.
    bindDeviceResultBean?.macAddress?.let {
        DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(it)?.let { device ->
            deviceNameDialog.name = device.getDeviceShowName(context)
        }
    }
    XPopup.Builder(mContext).autoOpenSoftInput(true).isViewMode(true)
        .isDestroyOnDismiss(true)
        .asCustom(deviceNameDialog).show().show()
}

/**
 * 更新设备名称
 */
fun updateDeviceName(updateDeviceBean: UpdateDeviceBean,
                                  bindDeviceResultBean: BindDeviceResultBean) {
    // GlobalScope ties the request to no screen lifecycle, so it carries on after the dialog or
    // activity closes.
    GlobalScope.launch(Dispatchers.Main) {
        val result = BaseRepository().executeHttp{
            RetrofitUtils.getApi().updateEquipment(updateDeviceBean)
        }

        result?.let { bindEntiy ->
            run {
                val code = bindEntiy.code
                // Only code 0 writes to the database. Any other code, or a null result, is dropped
                // without notice.
                if (code == 0) {
                    bindDeviceResultBean.apply {
                        // The current-device flag is copied from the local bean onto the server's
                        // record before saving, and only ever as true.
                        if (isCurrentDevice) {
                            bindEntiy.content!!.isCurrentDevice = true
                        }
                    }
                    //更新数据库
                    val deviceDao = DbHelper.getInstance().bindEquipmentInfoDao
                    deviceDao?.updateDevice(bindEntiy.content!!)
                }
            }
        }
    }
}

/**
 * Expands a short id into a full UUID on the Bluetooth base UUID. For example, "abcd" gives
 * 0000abcd-0000-1000-8000-00805f9b34fb.
 */
fun bleUUID(uuid:String):UUID{
    return UUID.fromString("0000$uuid-0000-1000-8000-00805f9b34fb")
}

/**
 * This has the same form as bleUUID("2902") and is used as the notification descriptor.
 */
val UUID_NOTIFY_DESCRIPTOR: UUID =
    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
