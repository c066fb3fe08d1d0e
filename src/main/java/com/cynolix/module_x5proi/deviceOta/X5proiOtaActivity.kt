/*
 * Drives a firmware update of a bonded BLE device and shows its progress. The device comes from
 * the KEY_DEVICE extra, and the package comes from the KEY_OTA_DATA extra or from a version query.
 * preOta downloads every .bin and the .ini file at once, and getIniFile reads the slave ids and
 * module versions out of the .ini. connectOtaDevice then hands off to the connection flow, and
 * OTA_CB moves through the files by position. otaStart, otaIdPosition, curOtaFileLength,
 * sendOtaFileLength and totalOtaSize are shared by these steps, and sendOtaFileLength grows by one
 * file length each time a file completes. When it equals totalOtaSize, otaSuccess runs.
 */
package com.cynolix.module_x5proi.deviceOta

import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.lxj.xpopup.core.PopupInfo
import com.telink.ota.ble.GattConnection
import com.telink.ota.ble.GattConnection.ConnectionCallback
import com.telink.ota.ble.OtaController
import com.telink.ota.ble.OtaController.GattOtaCallback
import com.telink.ota.foundation.OtaProtocol
import com.telink.ota.foundation.OtaSetting
import com.tencent.mmkv.MMKV
import com.cynolix.devicex5proi.databinding.ActivityC300OtaBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.enableSceneModel
import com.cynolix.smart.ble.getFirmareVersion
import com.cynolix.smart.ble.getPairHash
import com.cynolix.smart.ble.setPairAnswerFun
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.dmDialog.OtaStopDialog
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeviceUpdateConfirm
import com.cynolix.smart.entiy.TotalInfo
import com.cynolix.smart.entiy.UpgradePackage
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.mainPage.utils.downLoadSignPic
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getDataValue
import com.cynolix.smart.utils.getHexData
import com.cynolix.smart.utils.getOtaRootPath
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.reportOtaThrowable
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.utils.toHex
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/module_x5proi/X5proiOtaActivity")
class X5proiOtaActivity: BaseActivity<ActivityC300OtaBinding>(ActivityC300OtaBinding::inflate) {
    val TAG = "C300IOtaActivity"
    /**
     * Connection callback for the OTA GATT link. When status is 0, the activity is not finishing
     * and an OTA is running, it calls connect again on the bound MAC. In every other case the
     * state change is only logged.
     */
    val CONN_CB: ConnectionCallback = object : ConnectionCallback {
        override fun onConnectionStateChange(status: Int, gatt: GattConnection, reason: Int) {
            val connected = status == 0
            info(TAG, "onConnectionStateChange: $connected $otaStart isFinishing $isFinishing")
            if (!isFinishing) {
                if (connected) {
                    if (otaStart) {
                        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                        // Needs bindDeviceResultBean to be set. Otherwise the !! throws inside the
                        // Bluetooth callback.
                        val device = bluetoothAdapter.getRemoteDevice(bindDeviceResultBean!!.macAddress)
                        mGattConnection?.connect(device)
                        info(TAG, "onConnectionStateChange: connect")
                    }
                }
            }
        }

        // Each notification goes to the OTA controller first, so the controller sees the OTA
        // acknowledgements. Only after that is the frame checked for device messages.
        override fun onNotify(
            notify: ByteArray,
            serviceUUID: UUID,
            characteristicUUID: UUID,
            connection: GattConnection,
        ) {
            //推送notification给OTA控制器
            mOtaController?.pushNotification(notify)
            info(TAG, "onNotify:data " + notify.toHex())
            if (notify.size > 2 && notify[0] == 0x00.toByte()) {
                val response = notify[1].toInt()
            }
            // Only frames longer than 14 bytes are decoded. A null result from resolveC300Data
            // means the frame is not a device message, and it is ignored.
            if (notify.size > 14){
                val dataValueArray = C300iDataSend.getInstance().resolveC300Data(notify)
                if (dataValueArray != null) {
                    info(TAG, "onNotify:dataValueArray " + dataValueArray.toHex())
                    // Byte 2 of the decoded payload picks the handling. Case 6 is a reply to a
                    // command, and case 7 is a request from the device. Other values are ignored.
                    val snNumber = ScreenUtils.getValue(dataValueArray[2], 0)
                    when (snNumber) {
                        6 -> {
                            val statusCode = dataValueArray[3].toInt()
                            info(TAG, "onNotify: statusCode $statusCode")
                            val serviceCode = ScreenUtils.getValue(dataValueArray[4], 0)
                            val propertyCode = ScreenUtils.getValue(dataValueArray[5], 0)
                            // A reply counts as pair confirmation only when the status is 0, the
                            // service is SIID_PAIR and the property is 1. In that case the
                            // notification on the listed service and characteristic is turned off
                            // before onNotifyPairConfirmed runs in the lifecycle scope.
                            if (statusCode == 0 && serviceCode == C300SIID.SIID_PAIR.siidValue && propertyCode == 0x01) {
                                mGattConnection?.disableNotification(
                                    UUID.fromString("0000afb0-0000-1000-8000-00805f9b34fb"),
                                    UUID.fromString("0000afb1-0000-1000-8000-00805f9b34fb")
                                )
                                lifecycleScope.launch {
                                    onNotifyPairConfirmed(this@X5proiOtaActivity)
                                }
                            }
                        }
                        7 -> {
                            // Byte 11 holds the service id and must exist. The reset flag in byte
                            // 12 is optional and defaults to 0, which setPairInfo treats as a
                            // reconnection.
                            if (dataValueArray.size >= 12) {
                                val snNumber = ScreenUtils.getValue(dataValueArray[11], 0)
                                val isReset = if (dataValueArray.size > 12) ScreenUtils.getValue(dataValueArray[12], 0) else 0
                                if (snNumber == C300SIID.SIID_PAIR.siidValue) {
                                    info(TAG, "onNotify: 请求配对")
                                    setPairInfo(isReset, dataValueArray)
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onMtuChanged(mtu: Int, connection: GattConnection) {}
    }

    /**
     * OTA controller callback. Status 1 means a transfer started, 0 means one file finished, 32
     * reports a retransmit, 22 reports a flow timeout and 29 reports a failure. Any other status
     * is ignored.
     */
    val OTA_CB: GattOtaCallback = object : GattOtaCallback {
        override fun onOtaStatusChanged(
            status: Int, statusInfo: String, connection: GattConnection,
            controller: OtaController
        ) {
            info(TAG, "onOtaStatusChanged: $status $statusInfo isFinishing $isFinishing")
            // Once the activity is finishing, status changes only get logged. The UI and the state
            // are left alone.
            if (isFinishing) return
            runOnUiThread(Runnable {
                when (status) {
                    1 -> {
                        // Setting otaStart makes CONN_CB reconnect and makes showExitDialog ask
                        // for confirmation before leaving.
                        otaStart = true
                        runOnUiThread {
                            // The transfer has started, so the 30-second watchdog from
                            // startOtaTimer is cancelled.
                            unSubscribe(otaTimer)
                            disMissProgressDialog()
                            binding.progressBarOta.visibility = View.VISIBLE
                            binding.tvProgress.visibility = View.VISIBLE
                            binding.btStartUpdate.visibility = View.GONE
                        }
                    }

                    0 -> {
                        info(TAG, "onOtaStatusChanged: SUCCESS")
                        // Example: the package declares two files of 100 and 50 bytes, so
                        // totalOtaSize is 150. After the first file, 100 is not 150, so the next
                        // packet is sent. After the second file the total matches and otaSuccess
                        // runs. The test is exact equality, so the declared sizes must add up to
                        // the real file lengths.
                        otaIdPosition++
                        sendOtaFileLength += curOtaFileLength
                        if (sendOtaFileLength == totalOtaSize) {
                            otaStart = false
                            otaSuccess()
                        } else {
                            lifecycleScope.launch {
                                nextOtaPacket(this@X5proiOtaActivity)
                            }
                        }
                    }

                    32 -> {
                        reportOtaThrowable("X5PROI升级丢包重传$statusInfo", 2002)
                    }

                    22 -> {
                        // Flow timeouts are handled only during a running transfer. Before
                        // otaStart is set they are ignored.
                        if (otaStart) {
                            reportOtaThrowable("发送数据超时$statusInfo", 2004)
                            lifecycleScope.launch {
                                flowTimeoutReconnect(this@X5proiOtaActivity)
                            }
                            info(TAG, "onOtaStatusChanged: FAIL_FLOW_TIMEOUT connect")
                        }
                    }

                    29 -> {
                        reportOtaThrowable("X5PROI升级失败$statusInfo", 2003)
                        runOnUiThread {
                            val msg = getShowText("device_ota_failed")
                            showCenterToast(msg?:"升级失败,请重试")
                        }
                        // The GATT link is cleared and the controller callback is set to null
                        // before the UI goes back to its initial state. The retry reset then runs
                        // in the lifecycle scope.
                        mGattConnection?.clearAll(true)
                        mOtaController?.setOtaCallback(null)
                        showInitView()
                        lifecycleScope.launch {
                            resetOtaAfterFailure(this@X5proiOtaActivity)
                        }
                        info(TAG, "onOtaStatusChanged: 升级失败 $status $statusInfo")
                    }
                }
            })
        }

        override fun onOtaProgressUpdate(
            progress: Int,
            connection: GattConnection,
            controller: OtaController,
        ) {
            runOnUiThread {
                // Overall percent is the percent already sent plus this file's progress scaled by
                // its share of the total. Example: total 200, already sent 100 and current file 50
                // give 50 + 40 × 0.25 = 60%.
                val fileRatio = curOtaFileLength / totalOtaSize.toFloat()
                val totalLevel = sendOtaFileLength / totalOtaSize.toFloat() * 100f
                info(TAG, "onOtaProgressUpdate: $totalLevel")
                val progressValue = (progress * fileRatio + totalLevel).toInt()
                binding.progressBarOta.progress = progressValue
                val progressText = getShowText("device_ota_progress")
                binding.tvProgress.text = (progressText ?: "升级进度") + progressValue + "%"
                binding.btCheckUpdate.visibility = View.GONE
                binding.btStartUpdate.visibility = View.GONE
                // uploadProgress throttles the calls, so most progress ticks do not reach the
                // backend.
                uploadProgress(progressValue, bindDeviceResultBean!!.equipmentId)
            }
            // The parser values are only written to the log.
            val otaParser = controller.mOtaParser
            info(TAG, "onOtaProgressUpdate: " + otaParser.total + " " + otaParser.nextPacketIndex)
        }
    }

    var mGattConnection: GattConnection? = null
    var mOtaController: OtaController? = null
    var bindDeviceResultBean: BindDeviceResultBean? = null
    /**
     * True from the controller's status 1 until success, failure, cancel or the watchdog fires. It
     * controls reconnects, flow-timeout handling and the exit confirmation.
     */
    var otaStart = false

    /**
     * Does nothing unless the device has a MAC address. If an update package was passed in the
     * intent, it is shown and, when the device is connected, preOta starts at once. Without a
     * package, the device is asked for its firmware version.
     */
    fun initListener() {
        bindDeviceResultBean?.macAddress?.let {
            initC300DeviceListener(it)
            intent.getStringExtra("KEY_OTA_DATA")?.let {
                appVersionResult = gson(true).fromJson(it, object : TypeToken<AppVersionResult>() {}.type)
                appVersionResult?.let { appVersionResult ->
                    showOtaData(appVersionResult)
                    // The download starts only if the regular BLE connection is up. Otherwise
                    // checkBleState shows a toast and the user must press the start button.
                    if (checkBleState()){
                        preOta()
                    }
                }
            }
            // This also covers a KEY_OTA_DATA string that parsed to null.
            if (appVersionResult == null) {
                getDeviceVersion()
            }
        }
    }

    /**
     * Stores the package and fills totalInfoTemp by re-parsing totalInfo's string form as
     * TotalInfo. Later steps read the folder name, config link and .ini size from totalInfoTemp.
     * It also switches between the "new version" view and the "already latest" view.
     */
    override fun showOtaData(appVersionResult: AppVersionResult) {
        val isNeedUpdate = appVersionResult.isNeedUpdate
        upgradePackage = appVersionResult.upgradePackage
        val totalInfo = upgradePackage?.totalInfo.toString()
        info(TAG, "checkVersion: $totalInfo $appVersionResult")
        upgradePackage?.let {
            // This parse works only if totalInfo's toString produces valid JSON for TotalInfo.
            val json =  upgradePackage?.totalInfo.toString()
            upgradePackage?.totalInfoTemp = gson(true).fromJson(json, object : TypeToken<TotalInfo>() {}.type)
        }
        binding.btStartUpdate.visibility = if (isNeedUpdate) View.VISIBLE else View.GONE
        binding.btCheckUpdate.visibility = if (isNeedUpdate) View.GONE else View.VISIBLE
        binding.tvNewVersionDesc.visibility = if (isNeedUpdate) View.VISIBLE else View.GONE
        binding.tvLastVersion.visibility = if (isNeedUpdate) View.VISIBLE else View.GONE
        val versionInfo =  getShowText("me_about_last_version_already") ?: "已是最新版本"
        val hasNewVersionInfo =  getShowText("me_about_found_new_version") ?: "有新版本可用"
        binding.tvLastVersionState.text = if (isNeedUpdate)hasNewVersionInfo else versionInfo
        if (isNeedUpdate) {
            binding.tvNewVersionDesc.text = appVersionResult.notificationTextBody
            val noticeVersion =  getShowText("device_ota_last_version") ?: "新的固件版本"
            binding.tvLastVersion.text = "$noticeVersion：V" + appVersionResult.notificationVersion
            // Kept so that otaSuccess can show the new version as the current one.
            appVersionResult.notificationVersion?.let {
                newVersion = it
            }

        } else {
            runOnUiThread {
                showCenterToast(versionInfo)
            }
        }
    }

    var appVersionResult: AppVersionResult? = null

    private var upgradePackage: UpgradePackage? = null

    /**
     * Sets the localized labels, then parses KEY_DEVICE and shows any version cached for that
     * device. initListener must run after this because it reads bindDeviceResultBean.
     */
    fun init() {
        val intent1 = Intent(this, OtaService::class.java)
        getShowText("device_firmware_update", binding.tvTitle.context)?.let {
            binding.tvTitle.text = it
        }
        getShowText("device_ota_checkversion", binding.btCheckUpdate.context)?.let {
            binding.btCheckUpdate.text = it
        }
        getShowText("device_ota_update", binding.btStartUpdate.context)?.let {
            binding.btStartUpdate.text = it
        }
        val device = intent.getStringExtra("KEY_DEVICE")
        if (device != null) {
            bindDeviceResultBean = Gson().fromJson(device, BindDeviceResultBean::class.java)
            // A missing KEY_DEVICE leaves bindDeviceResultBean null, and the later !! uses in
            // button handlers would throw.
            BleDeviceOperation.getInstance().getCynolixDevice(bindDeviceResultBean!!.macAddress)?.let {
                it.deviceVersion?.let { it1 ->
                    showCurrentVersion(it1)
                }
            }
        }
        initListener()
        binding.ivCancel.setSafeListener {
            showExitDialog()
        }
        binding.ivToOtaSetting.setSafeListener {
            // The settings screen gets the same device serialized back to JSON under the same key.
            ARouter.getInstance().build(X5proiOtaSettingActivity)
                .withString("KEY_DEVICE", gson(true).toJson(bindDeviceResultBean))
                .navigation()
        }
        binding.btCheckUpdate.setSafeListener {
            if (checkBleState()){
                getDeviceVersion()
            }
        }
        binding.btStartUpdate.setSafeListener {
            if (checkBleState()){
                preOta()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen stays on for the whole update. onDestroy clears the flag.
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        init()
    }


    /**
     * Closes the OTA link and resets the views to the "latest version" state. It then posts
     * NOTIFY_OTA_Success on RxBus and, after one second, reconnects the regular device connection.
     */
    fun otaSuccess() {
        mGattConnection?.disconnect()
        getShowText("device_ota_success")?.let {
            showCenterToast(it)
        }
        otaStart = false
        binding.progressBarOta.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        binding.tvNewVersionDesc.visibility = View.GONE
        binding.tvLastVersion.visibility = View.GONE
        binding.btCheckUpdate.visibility = View.VISIBLE
        getShowText("me_about_last_version_already", binding.tvLastVersionState.context)?.let {
            binding.tvLastVersionState.text = it
        }
        val actionData = ActionData()
        actionData.action = "NOTIFY_OTA_Success"
        RxBus.getInstance().post(actionData)
        lifecycleScope.launch {
            delay(1000)
            runOnUiThread {
                BleDeviceOperation.getInstance().connectDevice(bindDeviceResultBean!!.macAddress)
            }
        }
        // 100 always passes the throttle in uploadProgress, so the backend gets a final report.
        uploadProgress(100,bindDeviceResultBean!!.equipmentId)
        newVersion?.let {
            showCurrentVersion(it)
        }
    }

    /**
     * Reads the shared BLE manager for the bound MAC. A false result also shows a toast, so
     * callers only need to return.
     */
    fun checkBleState(): Boolean {
        val isConnected =
            BleDeviceOperation.getInstance().isConnected(bindDeviceResultBean!!.macAddress)
        if (!isConnected) {
            showCenterToast(getShowText("device_disconnected_prompt") ?: "设备未连接")
        }
        return isConnected
    }

    /**
     * Each call also sends the version to the backend through updateDeviceVersion, whether the
     * version came from the device, the cache or a finished update.
     */
    fun showCurrentVersion(version: String) {
        val showText = getShowText("device_ota_current_version") ?: "当前固件版本"
        bindDeviceResultBean?.apply {
            updateDeviceVersion(version,equipmentId)
        }
        binding.tvCurrentVersion.text = showText + ": V$version"
    }

    var newVersion: String? = null

     fun showInitView() {
        otaStart = false
        binding.progressBarOta.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        binding.tvNewVersionDesc.visibility = View.GONE
        binding.tvLastVersion.visibility = View.GONE
        binding.btCheckUpdate.visibility = View.VISIBLE
    }

    /**
     * Only device-info notifications are handled here. Everything else is dropped.
     */
    override fun showNotifyData(it: C300_NOTIFY_DATA) {
        if (it.SIID == C300SIID.SIID_DEVICE_INFO.siidValue) {
            showDeviceInfo(it)
        }
    }

    fun showDeviceInfo(it: C300_NOTIFY_DATA) {
        val piid = it.PIID
        val data1 = it.data
        // PIID 3 carries the firmware version, and its data is cast to String. Its arrival closes
        // the progress dialog opened elsewhere.
        if (data1 != null && piid == 3) {
            disMissProgressDialog()
            showCurrentVersion(data1 as String)
        }
    }


    /**
     * Only sends the query. The answer comes back later through showNotifyData and showDeviceInfo.
     */
    fun getDeviceVersion() {
        if (checkBleState()) {
            val firmwareVersion = getFirmareVersion()
            sendDataToDevice(firmwareVersion, bindDeviceResultBean!!.macAddress)
        }
    }

    var totalOtaSize = 0L
    var sendOtaFileLength = 0L

    /**
     * Checks the battery, resets the counters, then downloads every listed file and sums the
     * declared sizes into totalOtaSize. When every download has completed, it tells the backend
     * the update started and moves on to getIniFile.
     */
    fun preOta() {
        val macAddress = bindDeviceResultBean?.macAddress
        val device = macAddress?.let { BleDeviceOperation.getInstance().getCynolixDevice(it) }
        val batteryLevel = device?.batteryLevel ?: 0
        otaIdPosition = 0
        curOtaFileLength = 0L
        sendOtaFileLength = 0L
        // A missing device or a battery level of 0 or 1 stops the update and shows the low-battery
        // dialog.
        if (batteryLevel <= 1) {
            showLowBatteryDialog()
        } else {
            showProgressDialog("")
            totalOtaSize = 0L
            sendOtaFileLength = 0L
            info(TAG, "preOta:" + upgradePackage.toString() + " ")
            upgradePackage?.let {
                var observables = ArrayList<Observable<String>>()
                val folder = it.totalInfoTemp?.firmwareVersion
                it.firmwareLink?.forEach { linkBean ->
                    val size = linkBean.size
                    if (size != null) {
                        // Example: two .bin entries of 1000 and 2000 bytes plus a 100-byte .ini
                        // give a totalOtaSize of 3100. An entry with a null size adds nothing.
                        totalOtaSize += size.toInt()
                    }
                    // Files go under getOtaRootPath/C300I/<firmwareVersion>/ as
                    // <module>_<version>.bin. otaWithSalveId opens <module_ver>.bin, so each
                    // module_ver in the .ini must equal <module>_<version>.
                    val file = File(
                        getOtaRootPath(this, "C300I/" + folder),
                        linkBean.module + "_" + linkBean.version + ".bin"
                    );
                    info(TAG, "preOta:bin " + file.absolutePath)
                    linkBean.link?.let { link ->
                        getImageObservable(link, file)?.let { process ->
                            observables.add(process)
                        }
                    }
                }
                info(TAG, "preOta:totalInfo " + it.totalInfo)
                info(TAG, "preOta:configLink " + it.totalInfoTemp?.configLink)
                it.totalInfoTemp?.let { totalInfo ->
                    totalInfo.configLink?.let { configLink ->
                        val size = totalInfo.size
                        if (size != null) {
                            totalOtaSize += size.toInt()
                        }
                        val file = File(
                            getOtaRootPath(this, "C300I/" + folder),
                            totalInfo.firmwareVersion + ".ini"
                        )
                        info(TAG, "preOta:ini " + file.absolutePath)
                        getImageObservable(configLink, file)?.let { process ->
                            observables.add(process)
                        }
                    }
                }
                // merge completes only after every download completes, and an error from any one
                // of them ends the whole chain. An empty list completes at once and goes straight
                // to getIniFile.
                Observable.merge(observables)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        info(TAG, "preOta: next")
                    }, {
                        info(TAG, "preOta: error")
                        runOnUiThread {
                            disMissProgressDialog()
                            val msg = getShowText("device_ota_failed")
                            showCenterToast(msg?:"升级失败,请重试")
                        }
                    }, {
                        // This completion handler runs on an IO thread. connectOtaDevice switches
                        // to the main thread for its UI and connection work.
                        info(TAG, "preOta: ")
                        startConfirmUpdate(bindDeviceResultBean!!.equipmentId)
                        getIniFile()
                    })
            }
        }
    }

    /**
     * Completion and errors come from imageDownloadCallback driving the emitter, so the merged
     * chain ends only when that callback signals. The result is never null even though the type
     * allows it.
     */
    fun getImageObservable(url: String, file: File): Observable<String>? {
        return Observable.create(ObservableOnSubscribe<String> { emitter ->
            downLoadSignPic(url, file, imageDownloadCallback(emitter))
        }).subscribeOn(Schedulers.io())
    }

    fun showLowBatteryDialog() {
        showDragDialog(C300LowBatteryDialog(this))
    }

    /**
     * Builds a Legacy-protocol setting with 16-byte PDUs and a 10-minute (600000 ms) timeout.
     * versionCompare is assigned twice, and the final value is true.
     */
    fun getOtaSetting(filePath: String): OtaSetting {
        val otaSetting = OtaSetting()
        otaSetting.pduLength = 16
        otaSetting.firmwareVersion = null
        otaSetting.versionCompare = false
        otaSetting.sendOTAVersion = true
        otaSetting.sendFwIndex = false
        otaSetting.bootloaderModeEnable = false
        otaSetting.protocol = OtaProtocol.Legacy
        otaSetting.firmwarePath = filePath
        otaSetting.readInterval = 0
        otaSetting.versionCompare = true
        otaSetting.secureBootEnable = false
        otaSetting.timeout = 10 * 60 * 1000
        return otaSetting
    }


    /**
     * Reads the pairing request as TLV entries. Byte 13 holds the entry count, and each entry has
     * type at +1, piece at +2, length at +3 and value from +4. Type 2 answers the challenge with
     * the stored token, and type 4 stores a new token.
     */
    fun setPairInfo(isReset: Int, dataValueArray: ByteArray) {
        //解析配对信息
        val offset = 13
        if (dataValueArray.size <= offset) return
        val dataCount = ScreenUtils.getValue(dataValueArray[offset], 0)
        val macAddress = bindDeviceResultBean?.macAddress
        var tlvIndex = offset
        for (i in 0 until dataCount) {
            // Stops when the length byte would fall outside the array. The next check stops when
            // the value would run past the end.
            if (tlvIndex + 3 >= dataValueArray.size) break
            val dataType = ScreenUtils.getValue(dataValueArray[tlvIndex + 1], 0)
            val pieceIndex = ScreenUtils.getValue(dataValueArray[tlvIndex + 2], 0)
            val length = ScreenUtils.getValue(dataValueArray[tlvIndex + 3], 0)
            if (length < 0 || tlvIndex + 4 + length > dataValueArray.size) break
            val value = ByteArray(length)
            System.arraycopy(dataValueArray, tlvIndex + 4, value, 0, length)
            when (dataType) {
                0x01 -> {
                    getDataValue(dataValueArray, tlvIndex + 4, length)
                }

                0x02 -> {
                    // The pairing hash mixes the MAC with this entry's value. It needs
                    // bindDeviceResultBean to be set.
                    val pairHash = getPairHash(macAddress!!, value)
                    if (isReset != 1) {
                        //回连
                        getUserDataMMkv()?.let { mmkv ->
                            //获取Token
                            var pairToken = mmkv.decodeBytes("KEY_C300I_PAIR_TOKEN" + macAddress)
                            info(TAG,"setPairInfo:回连 ${pairToken?.toHex()} 随机数${value.toHex()}")
                            if (pairToken == null) {
                                bindDeviceResultBean?.pairToken?.let { tokenStr ->
                                    pairToken = getHexData(tokenStr)
                                }
                            }
                            //发送Token
                            pairToken?.let { token ->
                                val pairAnswerFun = setPairAnswerFun(pairHash, token)
                                val dataSend = C300iDataSend.getInstance().getSendValue(pairAnswerFun)
                                mGattConnection?.setAnswer(dataSend)
                            }
                        }
                    }
                }

                0x04 -> {
                    // The token is stored per MAC. A later type 2 entry with isReset not equal to
                    // 1 reads it back, falling back to the hex token from the bind result if
                    // nothing is stored.
                    getUserDataMMkv()?.encode("KEY_C300I_PAIR_TOKEN" + macAddress, value)
                }
            }
            // Example: with tlvIndex 13 and a 2-byte entry, type is at 14, length at 16 and value
            // at 17–18. tlvIndex becomes 18, so the next type is read at 19.
            tlvIndex += length + 3
        }
    }

    /**
     * Tears down the OTA link and its callback. Unless the base class marked the token as failed,
     * a device that is not connected has its manual-disconnect flag cleared and is reconnected one
     * second later.
     */
    override fun onDestroy() {
        super.onDestroy()
        info(TAG, "onDestroy: ")
        mGattConnection?.clearAll(true)
        mOtaController?.setOtaCallback(null)

        window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (!isTokenFailed){
            val macAddress = bindDeviceResultBean?.macAddress
            macAddress?.let { macStr ->
                val device = BleDeviceOperation.getInstance().getCynolixDevice(macStr)
                if (!BleDeviceOperation.getInstance().isConnected(macStr)){
                    device?.isManualDisconnect = false
                    // This one-second timer is not kept or disposed, so the reconnect also runs
                    // after the activity is gone.
                    Observable.timer(1,TimeUnit.SECONDS).subscribe {
                        BleDeviceOperation.getInstance().connectDevice(macStr)
                    }
                }
            }
        }
        unSubscribe(otaTimer)
    }

    /**
     * Starts a watchdog only if none is active. After 30 seconds, if no progress has been uploaded
     * (lastUploadProgress still 0), it ends the attempt with a failure toast and a report.
     */
    fun startOtaTimer() {
        if (otaTimer == null || otaTimer!!.isDisposed) {
            otaTimer = Observable.timer(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (lastUploadProgress == 0) {
                        otaStart = false
                        runOnUiThread {
                            reportOtaThrowable("X5PROI升级超时",2001)
                            disMissProgressDialog()
                            val msg = getShowText("device_ota_failed")
                            showCenterToast(msg?:"升级失败,请重试")
                        }
                    }
                }
        }
    }

    /**
     * Starts the watchdog, then on the main thread turns scene mode off and drops the regular
     * connection to the device. connectOtaDeviceFlow then runs in the lifecycle scope.
     */
    fun connectOtaDevice() {
        startOtaTimer()
        runOnUiThread { //注意回到主线程中
            val macAddress = bindDeviceResultBean!!.macAddress
            sendDataToDevice(enableSceneModel(false), macAddress)
            val cynolixDevice = BleDeviceOperation.getInstance()
                .deviceMap[macAddress]
            cynolixDevice?.disConnect()
            lifecycleScope.launch {
                connectOtaDeviceFlow(this@X5proiOtaActivity,macAddress)
            }
        }
    }

    var salveIdArray: ArrayList<Int> = ArrayList()
    var module_verArray = ArrayList<String>()

    /**
     * Rebuilds both lists from the downloaded .ini file. Lines containing module_ver or slave_id
     * give the text after '='. The order of the lines sets the file positions used by
     * otaWithSalveId.
     */
    fun getIniFile() {
        salveIdArray = ArrayList()
        module_verArray = ArrayList()
        upgradePackage?.let {
            val folder = it.totalInfoTemp?.firmwareVersion
            val file = File(
                getOtaRootPath(this, "C300I/" + folder),
                it.totalInfoTemp?.firmwareVersion + ".ini"
            );
            if (file.exists()) {
                val readText = file.readText()
                val split = readText.split("\n")
                for (s in split) {
                    if (s.contains("module_ver")) {
                        // Example: "slave_id = 3" adds 3. A matching line without '=' or with a
                        // non-numeric slave id throws.
                        module_verArray.add(s.split("=")[1].trim())
                    }
                    if (s.contains("slave_id")) {
                        salveIdArray.add(s.split("=")[1].trim().toInt())
                    }
                }
                connectOtaDevice()
            } else {
                runOnUiThread {
                    val msg = getShowText("device_ota_failed_ini")
                    showCenterToast(msg?:"ini文件缺失")
                    disMissProgressDialog()
                }
            }
        }
    }

    /**
     * Only logs the bind and unbind events of OtaService.
     */
    private var otaServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            info(TAG, "onServiceConnected: ")
            val otaBinder = service as OtaService.OtaBinder
            val otaService = otaBinder.getService()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            info(TAG, "onServiceDisconnected: ")
        }
    }


    /**
     * Position of the file being sent. Status 0 in OTA_CB moves it forward by one.
     */
    var otaIdPosition = 0
    /**
     * Byte length of the file now being sent. It is used for the progress share and added to
     * sendOtaFileLength when the file completes.
     */
    var curOtaFileLength = 0L
    var otaTimer: Disposable? = null
    /**
     * Last percent sent to the backend. 0 means nothing has been sent, which the watchdog reads as
     * the update never started.
     */
    var lastUploadProgress = 0;
    /**
     * position 用来控制固件哪一块上传
     */
    fun otaWithSalveId(position:Int) {
        // Ignored while the controller is running. Example: with module_ver [a, b] and slave_id
        // [1, 2, 3], positions 0 and 1 send a.bin and b.bin, and position 2 sends the .ini. A
        // position with no slave id does nothing.
        if (mOtaController?.otaRunning != true) {
            otaIdPosition = position;
            val slaveId = salveIdArray.getOrNull(position)
            if (slaveId != null) {
                var otaFile: File? = null
                var otaFilePath: String? = null
                upgradePackage?.let { it ->
                    val firmwareVersion = it.totalInfoTemp?.firmwareVersion
                    val folder = getOtaRootPath(this, "C300I/" + firmwareVersion)
                    if (position >= module_verArray.size) {
                        //配置文件传输
                        otaFile = File(folder, it.totalInfoTemp?.firmwareVersion + ".ini");
                    } else {
                        val version = module_verArray[position]
                        if (!TextUtils.isEmpty(version)) {
                            otaFile = File(folder, version + ".bin");
                        } else {
                            //配置文件传输
                            otaFile = File(folder, it.totalInfoTemp?.firmwareVersion + ".ini");
                        }
                    }
                }
                otaFile?.let {
                    // For a missing file, File.length returns 0, so it adds nothing to the
                    // progress share.
                    curOtaFileLength = it.length()
                    otaFilePath = it.absolutePath
                }
                var delay = 0L;
                otaFilePath?.let {
                    //配置文件延迟6秒发送
                    if (it.endsWith(".ini")) {
                        // Only the .ini file is held back 6000 ms before the flow starts. Firmware
                        // files start at once.
                        delay = 6000;
                    }
                }
                lifecycleScope.launch {
                    otaWithSalveIdFlow(delay,this@X5proiOtaActivity,slaveId,otaFilePath,otaFile)
                }
            }
        }
    }


    /**
     * Leaves at once when no transfer is running. During a transfer it shows a dialog that back
     * press and dragging cannot close. Choosing cancel sends the end command before finishing, and
     * choosing continue changes nothing.
     */
    fun showExitDialog() {
        if (!otaStart) {
            finish()
            return
        }
        val dialog = OtaStopDialog(this)
        dialog.otaOpListener = (object : OtaStopDialog.OtaOpListener {
            override fun onOtaContinue() {

            }

            override fun onOtaCancel() {
                otaStart = false
                mOtaController?.sendOtaEndCommand()
                finish()
            }

        })
        showDragDialog(dialog)
        val popupInfo: PopupInfo = dialog.popupInfo
        popupInfo.isDismissOnBackPressed = false
        popupInfo.enableDrag = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back always goes through showExitDialog instead of the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 进度比上次上传增加超过5或到达100时上传
     */
    fun uploadProgress(progress:Int,equipmentId:Int) {
        // Example: with lastUploadProgress at 10, progress 15 is skipped because 5 is not more
        // than 5, while 16 is uploaded. The login bean may be null and is passed on as it is.
        if (progress - lastUploadProgress > 5 || progress == 100) {
            lastUploadProgress = progress
            var bean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
            lifecycleScope.launch {
                uploadProgressRequest(equipmentId,progress,bean)
            }
        }
    }

    /**
     * 通知后台升级中
     */
    fun startConfirmUpdate(equipmentId:Int){
        // Nothing is sent when there is no stored login bean. Otherwise the request runs on the
        // main dispatcher.
        val tempBean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        tempBean?.let {bean ->
            val updateConfirmTemp = DeviceUpdateConfirm(bean.token,bean.userId,equipmentId)
            lifecycleScope.launch(Dispatchers.Main) {
                startConfirmUpdateFlow(updateConfirmTemp)
            }
        }
    }

    /**
     * 通知后台设备固件版本
     */
    fun updateDeviceVersion(version: String,equipmentId: Int) {
        // Uses the main user from the local database. The result is only logged on success, and
        // failures are dropped silently.
        val user = DbHelper.getInstance().mainUser
        lifecycleScope.launch {
            val netResultData = BaseRepository().executeHttp {
                updateDeviceVersionResult(user,equipmentId,version)
            }
            if (netResultData != null && netResultData.isSuccess) {
                info(TAG, "updateDeviceVersion: ")
            }
        }
    }
}
