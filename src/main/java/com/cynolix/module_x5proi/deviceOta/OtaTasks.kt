/*
 * Holds the timed steps of the over-the-air update as suspend functions for callers' coroutines.
 * Each step waits a fixed time, then connects, calls setSalveId with an OTA setting, disconnects
 * or calls the server. One set takes an X5proiOtaActivity and mostly forwards to its methods, and
 * a second set extends OtaServiceActivity with the same connect, send and disconnect steps. Both
 * connect steps create a new GattConnection and OtaController, register CONN_CB and OTA_CB, set
 * otaStart and reset the last uploaded progress to 0, so each session starts fresh.
 */
package com.cynolix.module_x5proi.deviceOta

import android.bluetooth.BluetoothAdapter
import com.telink.ota.ble.GattConnection
import com.telink.ota.ble.OtaController
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.DeviceUpdateConfirm
import com.cynolix.smart.entiy.OtaPercentBean
import com.cynolix.smart.entiy.ProBean
import com.cynolix.smart.entiy.ProParam
import com.cynolix.smart.entiy.User
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.mainPage.utils.SignPicListener
import com.cynolix.smart.utils.info
import io.reactivex.ObservableEmitter
import java.io.File
import kotlinx.coroutines.delay

const val X5proiOtaSettingActivity = "/module_x5proi/OtaSettingActivity"
private const val TAG = "C300IOtaActivity"

fun imageDownloadCallback(emitter: ObservableEmitter<String>): SignPicListener = ImageDownloadListener(emitter)

suspend fun onNotifyPairConfirmed(activity: X5proiOtaActivity) = activity.startOtaAfterNotify()

suspend fun nextOtaPacket(activity: X5proiOtaActivity) = activity.startOtaAfterStatus()

// the disconnect makes CONN_CB reconnect while otaStart is set
suspend fun flowTimeoutReconnect(activity: X5proiOtaActivity) = activity.disconnectOtaAfterDelay()

suspend fun resetOtaAfterFailure(activity: X5proiOtaActivity) = activity.connectBleAfterDelay()

suspend fun connectOtaDeviceFlow(activity: X5proiOtaActivity, macAddress: String?) {
    // The coroutine waits 3 s and then hands the setup to the UI thread. It does not wait for the
    // connection itself to complete.
    delay(3000)
    activity.runOnUiThread {
        with(activity) {
            info(TAG, "connectOtaDevice: ")
            otaStart = true
            mGattConnection = GattConnection(this)
            mGattConnection?.setConnectionCallback(CONN_CB)
            // connect is started before the OtaController wraps the same connection. A null or
            // malformed macAddress makes getRemoteDevice throw.
            mGattConnection?.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress))
            mOtaController = OtaController(mGattConnection)
            mOtaController?.setOtaCallback(OTA_CB)
            lastUploadProgress = 0
        }
    }
}

suspend fun otaWithSalveIdFlow(delayTime: Long, activity: X5proiOtaActivity, slaveId: Int, filePath: String?, otaFile: File?) {
    delay(delayTime)
    info(TAG, "otaWithSalveId: $slaveId $filePath ${otaFile?.length()}")
    // slaveId is narrowed with toByte, so 300 becomes 44. A null filePath or mOtaController throws
    // NullPointerException.
    activity.mOtaController!!.setSalveId(slaveId.toByte(), activity.getOtaSetting(filePath!!))
    // The caller resumes only 500 ms after setSalveId returns.
    delay(500)
}

suspend fun startConfirmUpdateFlow(deviceUpdateConfirm: DeviceUpdateConfirm) {
    BaseRepository().executeHttp { RetrofitUtils.api.deviceUpdateConfirm(deviceUpdateConfirm) }
}

suspend fun startConfirmUpdateTask(deviceUpdateConfirm: DeviceUpdateConfirm) = startConfirmUpdateFlow(deviceUpdateConfirm)

suspend fun uploadProgressTask(equipmentId: Int, progress: Int, user: UserTokenBean?) {
    BaseRepository().executeHttp {
        // user must be non-null; its token and userId are sent with the equipment id and the
        // progress.
        RetrofitUtils.api.reportUpgradePercent(OtaPercentBean(equipmentId, progress, user!!.token, user.userId))
    }
}

/**
 * Not wrapped in executeHttp, so the caller gets the API result, or its exception, directly. Both
 * user and its token must be non-null.
 */
suspend fun updateDeviceVersionResult(user: User?, equipmentId: Int, version: String) =
    RetrofitUtils.api.setProperty(ProBean(user!!.token!!, user.userId).apply {
        setParams(arrayListOf(ProParam(equipmentId, 1, 3, System.currentTimeMillis(), version)))
    })

fun OtaServiceActivity.checkVersion() = getDeviceVersion()

suspend fun OtaServiceActivity.onNotifyTask() {
    // Waits 500 ms, then starts with the slave id at otaIdPosition. onOtaNextTask below repeats
    // the same steps without the log line.
    delay(500)
    info(TAG, "onNotify: startOta")
    otaWithSalveId(otaIdPosition)
}

suspend fun OtaServiceActivity.onOtaNextTask() {
    delay(500)
    otaWithSalveId(otaIdPosition)
}

suspend fun OtaServiceActivity.onOtaFailTimeoutTask() {
    // After the 5 s wait nothing happens if no connection exists.
    delay(5000)
    mGattConnection?.disconnect()
}

suspend fun OtaServiceActivity.connectOtaDeviceTask(macAddress: String?) {
    delay(3000)
    runOnUiThread {
        info(TAG, "connectOtaDevice: ")
        otaStart = true
        mGattConnection = GattConnection(this)
        mGattConnection?.setConnectionCallback(CONN_CB)
        mGattConnection?.connect(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress))
        mOtaController = OtaController(mGattConnection)
        mOtaController?.setOtaCallback(OTA_CB)
        setLastUploadProgress(0)
    }
}

/**
 * Same steps as otaWithSalveIdFlow on this activity: id is narrowed to a byte, and filePath must
 * be non-null.
 */
suspend fun OtaServiceActivity.otaWithSalveIdTask(delayTime: Long, id: Int, filePath: String?, otaFile: File?) {
    delay(delayTime)
    info(TAG, "otaWithSalveId: $id $filePath ${otaFile?.length()}")
    mOtaController!!.setSalveId(id.toByte(), getOtaSetting(filePath!!))
    delay(500)
}
