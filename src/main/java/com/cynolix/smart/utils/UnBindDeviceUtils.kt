/*
 * Unbinds a bound device from the server, from the device itself over Bluetooth, or both. The
 * confirmation dialog routes spu "C05A01A01" through a device-side path and sends every other spu
 * straight to the server. On that device-side path, a device already connected over Bluetooth gets
 * the command. Otherwise the server is asked whether the device was recently online: if so, the
 * server call gets pull set; if not, a Bluetooth connection is attempted and polled. After a
 * command with callback, unbindToDevice stores a pending UnBindDeviceInfo, calls the server and
 * clears local data, and a server success deletes that pending record.
 */
package com.cynolix.smart.utils

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.permissionx.guolindev.callback.RequestCallback
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.cynolix.equipment.R
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.unbindDevice
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.ResetDeviceBean
import com.cynolix.smart.entiy.UnBindDeviceBean
import com.cynolix.smart.entiy.UnBindDeviceInfo
import com.cynolix.smart.entiy.UserTokenBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Log tag for every info() call in these functions.
 */
private const val TAG = "UnBindDeviceUtils"

/**
 * 设备不为空时显示解绑弹出框
 * @param activity BaseActivity<*> 页面
 * @param bean BindDeviceResultBean 当前解绑设备
 */
fun checkBleState(activity: BaseActivity<*>, bean: BindDeviceResultBean?) {
    // A null bean shows nothing.
    bean?.run {
        showUnBindDeviceDialog(activity,bean)
    }
}
/**
 * 查询设备是否在线
 * @param activity BaseActivity<*> 页面
 * @param currentDevice BindDeviceResultBean 当前设备
 */
fun checkDeviceOnline(activity : BaseActivity<*>, currentDevice: BindDeviceResultBean){
    // The request below needs a stored login with a non-null token; the !! operators throw
    // otherwise.
    val loginResult = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
    activity.lifecycleScope.launch(Dispatchers.Main){
        val data = BaseRepository().executeHttp {
            RetrofitUtils.getApi().queryEquipment(ResetDeviceBean(currentDevice.equipmentId, loginResult!!.token!!, loginResult!!.userId))
        }
        data?.run {
            // Only code 0 is acted on; any other code, or a null response, ends silently with no
            // toast.
            if (data.code==0){
                if (data.content!!.isRecentlyOnline){
                    info(TAG, "checkDeviceOnline: online")
                    // With needPull true, a successful server call also runs unbindToDevice
                    // without callback, which sends the command and clears local data.
                    unBindDeviceToService(activity,currentDevice, true)
                }else{
                    // Offline: a Bluetooth connection is required, and it is attempted only when
                    // every requested permission was granted.
                    preConnectDevice(activity,object : RequestCallback{
                        override fun onResult(
                            allGranted: Boolean,
                            grantedList: MutableList<String>,
                            deniedList: MutableList<String>
                        ) {
                            if (allGranted){
                                activity.showProgressDialog("")
                                // The timer starts before connectDevice so that polling covers the
                                // whole connection attempt.
                                startConnectTimer(activity,currentDevice)
                                BleDeviceOperation.getInstance().connectDevice(currentDevice.macAddress,currentDevice.spu)
                            }
                        }
                    })
                }
            }
        }
    }
}
/**
 * 开个定时器 20S内每秒检查刚刚手动 去连接的蓝牙
 * @param activity BaseActivity<*> 页面
 * @param currentDevice BindDeviceResultBean 当前设备
 */
fun startConnectTimer(activity : BaseActivity<*>, currentDevice: BindDeviceResultBean){
  // Budget in ms. The first check comes after 1 s with 19000 left, and each later check comes 1 s
  // after the one before. That gives 20 checks, the last at 0 about 20 s in.
  var totalTime = 20 * 1000
    activity.lifecycleScope.launch(Dispatchers.IO){
        info(TAG, "startConnectTimer: ")
        if (totalTime > 0){
            delay(1000)
            do {
                totalTime -= 1000
                info(TAG, "startConnectTimer: $totalTime")
                if (BleDeviceOperation.getInstance().isConnected(currentDevice.macAddress)){
                    // The coroutine runs on IO, so dialog and unbind work are switched to the main
                    // thread.
                    activity.runOnUiThread {
                        activity.disMissProgressDialog()
                       unbindToDevice(activity,currentDevice,true)
                    }
                    break
                }
                if (totalTime <= 0) break
                delay(1000)
            } while (totalTime > 0)
        }

        // Runs after a connect break or a timeout. The failure toast appears only if the device is
        // not connected at this moment.
        if (!BleDeviceOperation.getInstance().isConnected(currentDevice.macAddress)){
            activity.runOnUiThread {
                info(TAG, "startConnectTimer: 解绑失败")
                activity.disMissProgressDialog()
                activity.showCenterToast(getShowText("device_unbind_failed",activity) ?: "解绑失败,请连接蓝牙后重试！")
            }
        }
    }
}

/**
 * 显示解绑弹出框
 * @param activity BaseActivity<*> 页面
 * @param bindDeviceResultBean BindDeviceResultBean 当前解绑设备
 */
fun showUnBindDeviceDialog(activity: BaseActivity<*>, bindDeviceResultBean: BindDeviceResultBean){
    val spu = bindDeviceResultBean.spu
    // Chair wording is the default; the two spus below switch to desk wording. Each text uses
    // getShowText first and falls back to a string resource or literal when it returns null.
    var content = getShowText("device_chair_unbind_warning",activity) ?: activity.getString(R.string.unBindTips)
    if (arrayOf("C06A02A01","C06A02A02").contains(spu))
        content = getShowText("device_desk_unbind_warning",activity) ?: activity.getString(R.string.unBindDeskTips)
    val title = getShowText("device_unbind",activity) ?: "解除绑定"
    val pageName = getDeviceControlPageName(bindDeviceResultBean, "MoreSettingsPage_UnBindDevice")
    // Every onPageStart here is paired with onPageEnd in both the cancel and confirm callbacks.
    MobclickAgent.onPageStart(pageName)
    showTitleDialog(activity,
        title,
        content,
        cancel = getCancelText(activity),
        confirm = getConfirmText(activity),
        cancelCallback = {
            MobclickAgent.onPageEnd(pageName)
            pushEvent(activity,getDeviceControlTag(bindDeviceResultBean, "UnBindDeviceCancelClick"))
      }) {
        MobclickAgent.onPageEnd(pageName)
        pushEvent(activity,getDeviceControlTag(bindDeviceResultBean, "UnBindDeviceConfirmClick"))
        if (bindDeviceResultBean.spu == "C05A01A01"){
            if (BleDeviceOperation.getInstance().isConnected(bindDeviceResultBean.macAddress)){
                info(TAG, "unbind: ble")
                activity.showProgressDialog("")
                // The progress dialog stays up until unbindToDevice checks the device result.
                unbindToDevice(activity,bindDeviceResultBean,true)
            }else{
                info(TAG, "unbind: wifi")
                checkDeviceOnline(activity, bindDeviceResultBean)
            }
        }else{
            // Other spus skip Bluetooth entirely: server unbind with pull false, then
            // unbindToDevice without callback.
            unBindDeviceToService(activity,bindDeviceResultBean, false)
        }
    }
}

/**
 * 请求解绑接口
 * @param activity BaseActivity<*> 页面
 * @param bindDeviceResultBean BindDeviceResultBean 当前解绑设备
 * @param needPull Boolean 请求中的pull参数，为true时成功后同时解绑蓝牙设备
 */
fun unBindDeviceToService(activity: BaseActivity<*>?,bindDeviceResultBean: BindDeviceResultBean, needPull : Boolean){
    // A null activity means no dialog and no request at all.
    activity?.showProgressDialog("")
    val loginResult = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
    activity?.lifecycleScope?.launch(Dispatchers.Main){
        val data = BaseRepository().executeHttp {
            val unBindDeviceBean = UnBindDeviceBean(bindDeviceResultBean.equipmentId, true, loginResult!!.token!!, loginResult!!.userId)
            unBindDeviceBean.pull = needPull
            RetrofitUtils.getApi().unBindEquipment(unBindDeviceBean)
        }
        data?.run {
            // Codes 0 and 20033 are both handled as success. The pending UnBindDeviceInfo written
            // by unbindToDevice is deleted.
            if (code==0){
                activity.disMissProgressDialog()
                activity.showCenterToast(getShowText("device_unbind_success",activity) ?: "解绑成功")
                DbHelper.getInstance().unBindDeviceInfoDao?.deleteUnBindInfo(bindDeviceResultBean.equipmentId)
                // For C05A01A01 reached through unbindToDevice, needPull is false, so no second
                // command is sent, because the caller already clears local data. The pull path and
                // the other spus send the command here and then clear it.
                if (needPull || bindDeviceResultBean.spu != "C05A01A01"){
                    unbindToDevice(activity,bindDeviceResultBean,false)
                }
                return@run
            }
            if (code==20033){
                activity.disMissProgressDialog()
                DbHelper.getInstance().unBindDeviceInfoDao?.deleteUnBindInfo(bindDeviceResultBean.equipmentId)
                activity.showCenterToast(getShowText("device_unbind_success",activity) ?: "解绑成功")
                if (needPull || bindDeviceResultBean.spu != "C05A01A01"){
                    unbindToDevice(activity,bindDeviceResultBean,false)
                }
                return@run
            }
            // Retries with the same arguments after 2 s. The progress dialog stays up and is shown
            // again by the retry.
            if (code==300107){
                delay(2000)
                unBindDeviceToService(activity,bindDeviceResultBean,needPull)
                return@run
            }
            // 300108 and every unlisted code end the same way, with a failure toast.
            if (code==300108){
                activity.disMissProgressDialog()
                activity.showCenterToast(getShowText("device_unbind_failed",activity) ?: "解绑失败,请稍后重试！")
            }else{
                activity.disMissProgressDialog()
                activity.showCenterToast(getShowText("device_unbind_failed",activity) ?: "解绑失败,请稍后重试！")
            }
        }
    }

}

/**
 * 向设备发送解绑指令，needCallback为true时延迟后检查结果再请求解绑接口，否则直接清除本地设备信息
 */
fun unbindToDevice(baseActivity: BaseActivity<*>,currentDevice: BindDeviceResultBean,needCallback : Boolean){
    val parcelable = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
    val bindEquipmentInfoDao = DbHelper.getInstance().bindEquipmentInfoDao
    // isBindSuccess is cleared before sending, so at the later check it is true only if it was set
    // again during the wait.
    val cynolixDevice = BleDeviceOperation.getInstance().getCynolixDevice(currentDevice.macAddress!!)
    cynolixDevice?.isBindSuccess = false
    // If the DAO is null, nothing is sent, awaited or cleared.
    bindEquipmentInfoDao?.run {
        // Wait per spu: C05A01A01 gets unBindUser(userId) and 4000 ms. The three spus below get
        // unbindDevice() and 1000 ms. Any other spu sends nothing and waits 0 ms.
        var delayTime = 0L
        if (currentDevice.spu == "C05A01A01"){
            delayTime = 4 * 1000L
            baseActivity.sendDataToDevice(unBindUser(parcelable!!.userId),currentDevice.macAddress!!)
        }else if (currentDevice.spu == "C06A01A01" || currentDevice.spu == "C05A01A03" || currentDevice.spu == "C05A04A01"){
            delayTime = 1000
            baseActivity.sendDataToDevice(unbindDevice(),currentDevice.macAddress!!)
        }
        baseActivity.lifecycleScope.launch(Dispatchers.IO){
            // The command gets its wait before the device is unpaired (unpairing cancels a write
            // still queued). Without a callback, local data is then cleared with no result check.
            delay(delayTime)
            if (!needCallback){
                clearDeviceInfo(currentDevice)
                return@launch
            }
            baseActivity.runOnUiThread{
                // A null cynolixDevice skips the result check and proceeds as if the unbind
                // succeeded.
                cynolixDevice?.run {
                    info(TAG, "unbindToDevice: ${cynolixDevice.isBindSuccess}")
                    if (!cynolixDevice.isBindSuccess){
                        baseActivity.disMissProgressDialog()
                        baseActivity.showCenterToast(getShowText("device_unbind_failed",baseActivity) ?: "解绑失败,请稍后重试！")
                        return@runOnUiThread
                    }
                }
                // A record left here means the server unbind did not return 0 or 20033.
                DbHelper.getInstance().unBindDeviceInfoDao?.insert(UnBindDeviceInfo(currentDevice.equipmentId))
                unBindDeviceToService(baseActivity,currentDevice, false)
                // Local data is cleared right away, without waiting for the server result.
                clearDeviceInfo(currentDevice)
            }
        }
    }
}

/**
 * 清除本地绑定信息与配对，若删除的是当前设备则把第一个剩余设备设为当前设备
 */
fun clearDeviceInfo(currentDevice: BindDeviceResultBean){
    val bindEquipmentInfoDao = DbHelper.getInstance().bindEquipmentInfoDao
    // The system bond is removed by sockectAddress, while the library pairing is removed by
    // macAddress.
    removeBond(currentDevice.sockectAddress)
    currentDevice.macAddress?.let { BleDeviceOperation.getInstance().unPairDevice(it) }
    bindEquipmentInfoDao?.deleteDevice(currentDevice.equipmentId)
    // The list is loaded after the delete, so the removed device cannot be promoted. With no
    // devices left, no device becomes current.
    if (currentDevice.isCurrentDevice){
        val datas = bindEquipmentInfoDao?.loadAllBindDevices()
        if (!datas.isNullOrEmpty()){
            val firstOrNull = datas?.firstOrNull()
            firstOrNull?.isCurrentDevice = true
            bindEquipmentInfoDao?.updateDevice(firstOrNull!!)
        }
    }
    // An "LOG_Wifi_Success" action is posted on RxBus after every clear, whatever state is left.
    val actionData = ActionData()
    actionData.action = "LOG_Wifi_Success"
    RxBus.getInstance().post(actionData)
}

/**
 * 通过反射调用隐藏的removeBond取消系统蓝牙配对
 */
fun removeBond(macAddress : String?) {
    // A null or empty address skips unpairing.
    if (!TextUtils.isEmpty(macAddress)) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val device = bluetoothAdapter.getRemoteDevice(macAddress)
        if (device != null) {
            val m = BluetoothDevice::class.java.getMethod("removeBond")
            // The boolean returned by removeBond is not read, so a failed unpair goes unnoticed
            // here.
            m.invoke(device)
        }
    }
}
