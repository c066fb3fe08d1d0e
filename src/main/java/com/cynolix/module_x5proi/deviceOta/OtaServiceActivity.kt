/*
 * Runs the firmware-update screen for one bound device, from checking the version, through
 * downloading and flashing the firmware, to reconnecting afterwards. The device and any
 * pre-fetched version result arrive as JSON intent extras. preOta downloads every module .bin and
 * the .ini config, then getIniFile parses the .ini into parallel slave-id and module-version lists
 * and connectOtaDevice starts the OTA link. CONN_CB handles the pairing handshake on that link,
 * and OTA_CB advances through the files one by one, adding each finished file's length until the
 * total matches. Progress is drawn from the shared byte counters and uploaded to the server in
 * throttled steps.
 */
package com.cynolix.module_x5proi.deviceOta

import android.annotation.SuppressLint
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.telink.ota.ble.GattConnection
import com.telink.ota.ble.OtaController
import com.telink.ota.ble.Peripheral
import com.telink.ota.foundation.OtaProtocol
import com.telink.ota.foundation.OtaSetting
import com.tencent.mmkv.MMKV
import com.cynolix.devicex5proi.databinding.ActivityC300OtaBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.CynolixDevice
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
import com.cynolix.smart.mainPage.utils.BaseCallback
import com.cynolix.smart.mainPage.utils.downLoadSignPic
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.ScreenUtils.getValue
import com.cynolix.smart.utils.getDataValue
import com.cynolix.smart.utils.getHexData
import com.cynolix.smart.utils.getOtaRootPath
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setShowText
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.utils.toHex

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/module_c300i/X5proiOtaActivity")
class OtaServiceActivity : BaseActivity<ActivityC300OtaBinding>(ActivityC300OtaBinding::inflate) {
    val TAG = "C300IOtaActivity"
    /**
     * Controller for the running transfer; it is null-checked at every use here, and onNotify
     * feeds it every raw notification.
     */
    var mOtaController: OtaController? = null
    private var upgradePackage: UpgradePackage? = null
    /**
     * Filled by getIniFile from slave_id lines and indexed by otaIdPosition; a position past its
     * end makes otaWithSalveId return without sending.
     */
    private var salveIdArray = ArrayList<Int>()
    /**
     * Module versions from module_ver lines, paired with salveIdArray by position; a missing or
     * empty entry makes otaWithSalveId send the .ini file instead of a .bin.
     */
    private var module_verArray = ArrayList<String>()
    /**
     * Casts the binder to OtaService.OtaBinder, so any other binder type would throw
     * ClassCastException.
     */
    private var otaServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            info(TAG, "onServiceConnected: ")
            (binder as OtaService.OtaBinder).getService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            info(TAG, "onServiceDisconnected: ")
        }
    }
    /**
     * Index of the file being sent; the success status increments it before the next task is
     * launched.
     */
    var otaIdPosition = 0
    /**
     * Sum of the server-reported sizes of all downloaded files, rebuilt by preOta; completion is
     * detected only when sendOtaFileLength equals it exactly.
     */
    var totalOtaSize = 0L
        private set
    /**
     * On-disk length of the file currently being sent, set in otaWithSalveId and weighted against
     * totalOtaSize for progress.
     */
    var curOtaFileLength = 0L
        private set
    /**
     * Bytes of fully sent files; each success status adds curOtaFileLength to it.
     */
    var sendOtaFileLength = 0L
    /**
     * True between the OTA-started status and success, cancel or watchdog timeout; it gates
     * automatic reconnection and the exit confirmation dialog.
     */
    var otaStart = false
    var mGattConnection: GattConnection? = null
    private var bindDeviceResultBean: BindDeviceResultBean? = null
    private var newVersion: String? = null
    /**
     * Renames the generated setter so it does not clash with the explicit
     * setLastUploadProgress(Int) function further down, which has the same JVM signature.
     */
    @set:JvmName("lastUploadProgressSet")
    var lastUploadProgress = 0
    /**
     * Callback for the OTA GATT link: it relays notifications to the controller, answers the
     * device's pairing challenge and reconnects if the link drops during a transfer.
     */
    @SuppressLint("MissingPermission")
    val CONN_CB = object : GattConnection.ConnectionCallback {

        override fun onNotify(
            data: ByteArray,
            serviceUUID: UUID,
            characteristicUUID: UUID,
            connection: GattConnection
        ) {
            // Every notification reaches the OTA controller before any pairing parsing, so
            // transfer acknowledgements are never filtered out by the checks below.
            mOtaController?.pushNotification(data)
            info(TAG, "onNotify:data ${data.toHex()}")
            if (data.size > 2 && data[0].toInt() == 0) {
                val commandID = data[1]
            }
            // Only frames longer than 14 bytes are decoded into a data frame; byte 2 of the
            // decoded frame selects its type.
            if (data.size > 14) {
                val dataValueArray: ByteArray? =
                    C300iDataSend.getInstance().resolveC300Data(data)
                if (dataValueArray != null && dataValueArray.size > 2) {
                    info(TAG, "onNotify:dataValueArray ${dataValueArray.toHex()}")
                    val type = getValue(dataValueArray[2], 0)
                    // A type 7 frame whose byte 11 equals the pairing siid is a pairing request;
                    // byte 12, or 0 when absent, is passed on as pairMode.
                    if (type == 7 && dataValueArray.size >= 12) {
                        val siid = getValue(dataValueArray[11], 0)
                        val dataCount = if (dataValueArray.size > 12) {
                            getValue(dataValueArray[12], 0)
                        } else {
                            0
                        }
                        if (siid == C300SIID.SIID_PAIR.siidValue) {
                            info(TAG, "onNotify: 请求配对")
                            setPairInfo(dataCount, dataValueArray)

                        }

                    } else if (type == 6 && dataValueArray.size > 5) {
                        // A type 6 frame is an answer: byte 3 is the status, and bytes 4 and 5 are
                        // the answered siid and piid.
                        val statusCode = dataValueArray[3]
                        info(TAG, "onNotify: statusCode ${statusCode.toInt()}")
                        val answerSiid = getValue(dataValueArray[4], 0)
                        val answerPiid = getValue(dataValueArray[5], 0)
                        // Status 0 for pairing piid 1 means pairing was accepted; notifications on
                        // that service are then switched off and onNotifyTask runs in the activity
                        // scope.
                        if (statusCode.toInt() == 0 && answerSiid == C300SIID.SIID_PAIR.siidValue
                            && answerPiid == 1
                        ) {
                            mGattConnection?.disableNotification(
                                UUID.fromString("0000afb0-0000-1000-8000-00805f9b34fb"),
                                UUID.fromString("0000afb1-0000-1000-8000-00805f9b34fb")
                            )
                            lifecycleScope.launch {
                                onNotifyTask()

                            }
                        }
                    }
                }
            }
        }

        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(
            state: Int,
            connection: GattConnection,
            status: Int
        ) {
            // State 0 is treated as disconnected.
            val isDisconnected = state == 0
            info(TAG, "onConnectionStateChange: $isDisconnected $otaStart isFinishing $isFinishing")
            // Reconnect while an OTA is still in progress
            if (!isFinishing && isDisconnected && otaStart) {
                // Reconnects by MAC address only while a transfer is running and the activity is
                // not finishing, so a deliberate close or a finished OTA does not reconnect; a
                // null bindDeviceResultBean throws here.
                val bluetoothDevice =
                    BluetoothAdapter.getDefaultAdapter()
                        .getRemoteDevice(bindDeviceResultBean!!.macAddress)
                mGattConnection?.connect(bluetoothDevice)
                info(TAG, "onConnectionStateChange: connect")
            }
        }

        override fun onMtuChanged(mtu: Int, connection: GattConnection) {

        }

    }

    /**
     * Drives the transfer state machine: status 1 marks the start, 0 ends one file and starts the
     * next, and 22 is a flow timeout; other codes are only logged.
     */
    val OTA_CB: OtaController.GattOtaCallback = object : OtaController.GattOtaCallback {
        @SuppressLint("MissingPermission")
        override fun onOtaStatusChanged(
            status: Int,
            message: String,
            connection: GattConnection,
            controller: OtaController
        ) {
            info(TAG, "onOtaStatusChanged: $status $message isFinishing $isFinishing")
            // Statuses arriving while the activity finishes are dropped, so no UI or follow-up
            // task runs on a closing screen.
            if (isFinishing) return

            runOnUiThread {
                when (status) {
                    // OTA started
                    1 -> {
                        // Start confirmed: the watchdog is passed to unSubscribe and the progress
                        // views replace the start button.
                        otaStart = true
                        runOnUiThread {
                            unSubscribe(otaTimer)
                            disMissProgressDialog()
                            binding.progressBarOta.visibility = View.VISIBLE
                            binding.tvProgress.visibility = View.VISIBLE
                            binding.btStartUpdate.visibility = View.GONE
                        }
                    }

                    // one file finished
                    0 -> {
                        info(TAG, "onOtaStatusChanged: SUCCESS")
                        // Example: files of 1000, 2000 and 50 bytes give total 3050; after the
                        // first success sent is 1000, so the next file is launched; after the
                        // third sent equals 3050 and otaSuccess runs.
                        otaIdPosition++
                        sendOtaFileLength += curOtaFileLength
                        if (sendOtaFileLength == totalOtaSize) {
                            //发送完成
                            otaStart = false
                            otaSuccess()
                        } else {
                            lifecycleScope.launch {
                                onOtaNextTask()

                            }
                        }

                    }

                    // flow timeout
                    22 -> {
                        // Timeouts are acted on only while a transfer is running, so a late
                        // timeout after success or cancel is ignored.
                        if (otaStart) {
                            lifecycleScope.launch {
                                onOtaFailTimeoutTask()
                            }
                            info(TAG, "onOtaStatusChanged: FAIL_FLOW_TIMEOUT connect")
                        }
                    }


                }
            }
        }

        override fun onOtaProgressUpdate(
            progress: Int,
            connection: GattConnection,
            controller: OtaController
        ) {
            runOnUiThread {
                // The controller's progress is per file, so it is scaled by this file's share of
                // the total and offset by the percent already sent.
                val currentFileShare = curOtaFileLength.toFloat() / totalOtaSize
                val sentPercent = sendOtaFileLength.toFloat() / totalOtaSize * 100
                info(TAG, "onOtaProgressUpdate: ${sentPercent}")
                // Example: current file 100 of 400 bytes, 200 already sent, progress 50 gives
                // 0.25*50 + 50 = 62.5, shown as 62%.
                val currentP = currentFileShare * progress + sentPercent
                binding.progressBarOta.progress = currentP.toInt()
                val title = getShowText("device_ota_progress") ?: "升级进度"
                binding.tvProgress.text = (title + currentP.toInt()).toString() + "%"
                binding.btCheckUpdate.visibility = View.GONE
                binding.btStartUpdate.visibility = View.GONE
                // The server upload is throttled inside uploadProgress, so calling it on every
                // update is expected.
                uploadProgress(currentP.toInt(), bindDeviceResultBean!!.equipmentId)

            }
            info(
                TAG,
                "onOtaProgressUpdate: ${controller.mOtaParser.total}" +
                        " ${controller.mOtaParser.nextPacketIndex}"
            )
        }

    }
    /**
     * Watchdog started by connectOtaDevice; its setter is private, so only this class replaces it.
     */
    var otaTimer: Disposable? = null
        private set
    /**
     * Requires bindDeviceResultBean to be set by init; without a device or MAC address nothing is
     * initialised. A passed-in version result is shown, and the update starts at once if the
     * device is connected; otherwise the device is asked for its version.
     */
    fun initListener() {
        bindDeviceResultBean?.let { bind ->
            bind.macAddress?.let {

                initC300DeviceListener(macAddress = it)
                val oTaData = intent.getStringExtra("KEY_OTA_DATA")
                if (oTaData != null) {
                    val data = gson(true).fromJson<AppVersionResult>(
                        oTaData,
                        object : TypeToken<AppVersionResult>() {}.type
                    )
                    // The field is assigned even when parsing yields null, so the check below
                    // falls back to asking the device for its version.
                    appVersionResult = data
                    data?.let {
                        showOtaData(it)
                        if (checkBleState()) {
                            preOta()
                        }

                    }
                }
                if (appVersionResult == null) {
                    getDeviceVersion()
                }


            }
        }


    }

    /**
     * Stores the upgrade package and parses its totalInfo JSON into totalInfoTemp, whose
     * firmwareVersion names the download folder and .ini file used by preOta, getIniFile and
     * otaWithSalveId. It also switches the buttons between start and check.
     */
    override fun showOtaData(appVersionResult: AppVersionResult) {

        val isNeedUpdate = appVersionResult.isNeedUpdate

        upgradePackage = appVersionResult.upgradePackage
        info(
            TAG,
            "checkVersion: ${upgradePackage?.totalInfo} $appVersionResult"
        )
        val totalInfo = gson(true).fromJson<TotalInfo>(
            upgradePackage?.totalInfo.toString(),
            object : TypeToken<TotalInfo>() {}.type
        )
        // totalInfoTemp is the parsed form read by the rest of the flow; the raw totalInfo is not
        // read again after this.
        upgradePackage?.totalInfoTemp = totalInfo

        binding.btStartUpdate.visibility = if (isNeedUpdate) View.VISIBLE else View.GONE
        binding.btCheckUpdate.visibility = if (!isNeedUpdate) View.VISIBLE else View.GONE
        binding.tvNewVersionDesc.visibility = if (isNeedUpdate) View.VISIBLE else View.GONE
        binding.tvLastVersion.visibility = if (isNeedUpdate) View.VISIBLE else View.GONE
        val refText = getShowText("me_about_last_version_already") ?: "已是最新版本"
        val sequence = getShowText("me_about_found_new_version") ?: "有新版本可用"
        binding.tvLastVersionState.text =
            if (!isNeedUpdate) {
                refText
            } else {
                sequence

            }
        if (isNeedUpdate) {
            binding.tvNewVersionDesc.text = appVersionResult.notificationTextBody
            val ota_last_version = getShowText("device_ota_last_version") ?: "新的固件版本"
            binding.tvLastVersion.text =
                ota_last_version + "：V" + appVersionResult.notificationVersion
            // Kept so otaSuccess can show and report the new version once flashing completes.
            appVersionResult.notificationVersion?.let {
                newVersion = it

            }
        } else {
            runOnUiThread {
                showCenterToast(refText)

            }
        }
    }

    /**
     * Set by initListener from the intent; when it stays null, initListener asks the device for
     * its firmware version instead.
     */
    private var appVersionResult: AppVersionResult? = null
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Keeps the screen on for the whole transfer; onDestroy clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        init()

    }

    /**
     * Order matters: the device JSON must be parsed before initListener, which reads
     * bindDeviceResultBean and its MAC address.
     */
    fun init() {
        startService(Intent(this, OtaService::class.java))
        binding.tvTitle.setShowText("device_firmware_update")
        binding.btCheckUpdate.setShowText("device_ota_checkversion")
        binding.btStartUpdate.setShowText("device_ota_update")
        val stringExtra = intent.getStringExtra("KEY_DEVICE")
        // The version cached on the connected device, if any, is shown immediately and also
        // reported to the server through showCurrentVersion.
        stringExtra?.let {
            bindDeviceResultBean = Gson().fromJson(it, BindDeviceResultBean::class.java)
            val address = BleDeviceOperation.instance
            val cynolixDevice = address.getCynolixDevice(bindDeviceResultBean!!.macAddress)
            cynolixDevice?.deviceVersion?.let { device ->
                showCurrentVersion(device)
            }
        }
        initListener()

        binding.ivCancel.setSafeListener {
            showExitDialog()
        }
        binding.ivToOtaSetting.setSafeListener {
            showExitDialog()
        }

        binding.btCheckUpdate.setSafeListener {
            checkVersion()
        }
        binding.btStartUpdate.setSafeListener {
            preOta()
        }
    }

    /**
     * Ends a finished update: drops the OTA link, resets the views, broadcasts the success action,
     * reconnects the device normally after one second, reports 100% and shows the new version.
     */
    fun otaSuccess() {
        (mGattConnection as? Peripheral)?.disconnect()
        getShowText("device_ota_success")?.let { showCenterToast(it) }
        otaStart = false
        binding.progressBarOta.visibility = View.GONE
        binding.tvProgress.visibility = View.GONE
        binding.tvNewVersionDesc.visibility = View.GONE
        binding.tvLastVersion.visibility = View.GONE
        binding.btCheckUpdate.visibility = View.VISIBLE
        binding.tvLastVersionState.setShowText("me_about_last_version_already")
        // Other subscribers to the bus learn of the finished update through this action name.
        val actionData = ActionData()
        actionData.action = "NOTIFY_OTA_Success"
        RxBus.getInstance().post(actionData)
        lifecycleScope.launch {
            delay(1000)
            runOnUiThread {
                BleDeviceOperation.instance.connectDevice(bindDeviceResultBean!!.macAddress)
            }
        }
        // Progress 100 always passes the throttle in uploadProgress, so the final report is always
        // sent.
        uploadProgress(100, bindDeviceResultBean!!.equipmentId)
        // showCurrentVersion also sends the new version to the server through updateDeviceVersion.
        newVersion?.let {
            showCurrentVersion(it)
        }
    }

    /**
     * Returns the normal connection state for the bound MAC and shows a disconnected toast when
     * false; a null bindDeviceResultBean throws.
     */
    fun checkBleState(): Boolean {
        val connected = BleDeviceOperation.instance.isConnected(bindDeviceResultBean!!.macAddress)
        if (!connected) {
            if (!connected) {
                val showText = getShowText("device_disconnected_prompt") ?: "设备未连接"
                showCenterToast(showText)
            }
        }
        return connected
    }

    /**
     * Each call both updates the label and sends the version to the server, with a fallback label
     * when no localised text exists.
     */
    fun showCurrentVersion(version: String) {
        var deviceOtaCurrentVersion = getShowText("device_ota_current_version")
        if (deviceOtaCurrentVersion == null) {
            deviceOtaCurrentVersion = "当前固件版本"
        }
        bindDeviceResultBean?.let {
            updateDeviceVersion(version, it.equipmentId)
        }
        binding.tvCurrentVersion.text = "$deviceOtaCurrentVersion: V${version}"
    }

    /**
     * Only device-info notifications are handled here; all other siids are ignored.
     */
    override fun showNotifyData(it: C300_NOTIFY_DATA) {
        if (it.siid == C300SIID.SIID_DEVICE_INFO.siidValue) {
            showDeviceInfo(it)
        }
    }

    fun showDeviceInfo(it: C300_NOTIFY_DATA) {
        val piid = it.piid
        val data = it.data
        if (data != null) {
            // piid 3 is read as the firmware version string; it also closes the progress dialog
            // opened for a pending request.
            if (piid == 3) {
                disMissProgressDialog()
                showCurrentVersion(data as String)
            }
        }
    }

    /**
     * Sends the firmware-version request only when connected; any reply arrives through
     * showNotifyData.
     */
    fun getDeviceVersion() {
        if (checkBleState()) {
            val result = getFirmareVersion()
            val bluetoothDevice = bindDeviceResultBean!!.macAddress
            sendDataToDevice(result, bluetoothDevice)
        }
    }

    /**
     * Starts an update: it checks the battery, resets the counters, downloads every firmware
     * module and the config .ini in parallel, and then confirms with the server and parses the
     * .ini.
     */
    fun preOta() {
        val bluetoothDevice = bindDeviceResultBean?.macAddress
        val cynolixDevice =
            bluetoothDevice?.let { BleDeviceOperation.instance.getCynolixDevice(it) }
        // An unknown device or missing battery level counts as 0, so it fails the battery check.
        val level = (cynolixDevice?.batteryLevel ?: 0)
        otaIdPosition = 0
        curOtaFileLength = 0
        sendOtaFileLength = 0
        // Levels 0 and 1 stop the update before any download.
        if (level <= 1) {
            showLowBatteryDialog()
            return
        }
        showProgressDialog("")
        // The total is rebuilt from scratch so that a retry does not add sizes twice.
        totalOtaSize = 0
        sendOtaFileLength = 0
        info(
            TAG,
            "preOta:$upgradePackage "
        )
        if (upgradePackage != null) {
            val observableArray = ArrayList<Observable<String>>()
            val deviceVersion = upgradePackage?.totalInfoTemp?.firmwareVersion
            // Each module adds its server size to the total, and a size that cannot be read adds
            // nothing; the file is saved as module_version.bin under the firmware-version folder,
            // and entries without a link are not downloaded.
            upgradePackage?.firmwareLink?.forEach {
                val otaFileSize = it.size?.toInt()
                if (otaFileSize != null) {
                    totalOtaSize += otaFileSize
                }
                val file = File(
                    getOtaRootPath(this, "C300I/" + deviceVersion),
                    "${it.module}" +
                            "_${it.version}.bin"
                )
                info(TAG, "preOta:bin ${file.absolutePath}")
                it.link?.let {
                    val imageObservable = getImageObservable(it, file)
                    observableArray.add(imageObservable)
                }
            }
            info(TAG, "preOta:totalInfo ${upgradePackage!!.totalInfo}")
            info(TAG, "preOta:configLink ${upgradePackage!!.totalInfoTemp?.configLink}")
            // The .ini size is added to the total as well, so sendOtaFileLength only equals
            // totalOtaSize once the .ini has also been sent.
            upgradePackage?.totalInfoTemp?.let { totalInfo ->
                totalInfo.configLink?.let { configLink ->
                    val size = totalInfo.size?.toInt()
                    if (size != null) {
                        totalOtaSize += size
                    }
                    val file = File(
                        getOtaRootPath(this, "C300I/" + deviceVersion),
                        totalInfo.firmwareVersion + ".ini"
                    )
                    info(TAG, "preOta:ini ${file.absolutePath}")
                    val imageObservable = getImageObservable(configLink, file)
                    observableArray.add(imageObservable)
                }

            }
            // merge completes only after every download completes, so the next steps run once; an
            // error from any one shows the failure toast and skips them. Subscription is on the io
            // scheduler, so the completion runs off the main thread.
            Observable.merge(observableArray)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    info(TAG, "preOta: next")
                }, {
                    info(TAG, "preOta: error")

                    runOnUiThread {
                        disMissProgressDialog()
                        showCenterToast(getShowText("device_ota_failed") ?: "升级失败,请重试")
                    }
                }, {
                    info(TAG, "preOta: ")
                    // Runs on a background thread, which is why getIniFile and connectOtaDevice
                    // switch to the UI thread for view work.
                    startConfirmUpdate(bindDeviceResultBean!!.equipmentId)
                    getIniFile()

                })
        }

    }

    /**
     * Wraps one download in an Observable that emits a single item and completes when the download
     * callback's onComplete fires; onSuccess does nothing.
     */
    fun getImageObservable(
        url: String,
        file: File
    ): Observable<String> = Observable.create<String> {
        downLoadSignPic(url,
            file, object : BaseCallback<File> {
                override fun onSuccess(data: File?) {

                }

                override fun onComplete() {
                    it.onNext("downLoadSignPic")
                    it.onComplete()
                }
            })
    }.subscribeOn(Schedulers.io())

    /**
     * Shown when preOta finds the battery at level 1 or below.
     */
    fun showLowBatteryDialog() {
        showDragDialog(C300LowBatteryDialog(this))
    }


    /**
     * Builds the controller settings for one file: Legacy protocol, 16-byte PDUs, no bootloader
     * mode or secure boot, and the given firmware path.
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
        // This later assignment wins, so versionCompare ends up true.
        otaSetting.versionCompare = true
        otaSetting.secureBootEnable = false
        otaSetting.timeout = 600000

        return otaSetting
    }

    /**
     * Parses the pairing request's entries and answers the challenge. Byte 13 holds the entry
     * count, and each entry is siid, piid, length, then value, with dataIndex pointing at the byte
     * before each entry.
     */
    fun setPairInfo(pairMode: Int, dataValueArray: ByteArray) {
        var dataIndex = 13
        if (dataIndex >= dataValueArray.size) return
        val dataCount = getValue(dataValueArray[dataIndex], 0)
        val macAddress = bindDeviceResultBean?.macAddress
        // each entry: siid, piid, length, value
        for (index in 0 until dataCount) {
            // Stops when an entry's header would run past the array.
            if (dataIndex + 3 >= dataValueArray.size) break
            val siid = getValue(dataValueArray[dataIndex + 1], 0)
            val piid = getValue(dataValueArray[dataIndex + 2], 0)
            var valueLength = getValue(dataValueArray[dataIndex + 3], 0)
            // Stops when the declared value length would read past the array, so arraycopy never
            // goes out of bounds.
            if (valueLength < 0 || dataIndex + 4 + valueLength > dataValueArray.size) break
            val piidValue = ByteArray(valueLength)
            System.arraycopy(dataValueArray, dataIndex + 4, piidValue, 0, valueLength)

            when (siid) {
                1 -> {
                    val dataValue = getDataValue(dataValueArray, dataIndex + 4, valueLength)
                }

                2 -> {
                    // siid 2 carries the random challenge; it is hashed with the MAC address, and
                    // that address must be non-null here.
                    val pairHash = getPairHash(macAddress!!, piidValue)
                    // A pairMode of 1 sends no answer. Otherwise the stored token answers, falling
                    // back to the pairToken from the bind result when none is stored.
                    if (pairMode != 1) {
                        val userDataMMkv = getUserDataMMkv()
                        if (userDataMMkv != null) {
                            var hexData: ByteArray? =
                                userDataMMkv.decodeBytes("KEY_C300I_PAIR_TOKEN$macAddress")
                            info(
                                TAG,
                                "setPairInfo:回连 ${hexData != null} 随机数${piidValue.toHex()}"
                            )
                            if (hexData == null) {
                                bindDeviceResultBean?.pairToken?.let {
                                    hexData = getHexData(it)
                                }
                            }
                            // Without any token no answer is sent.
                            hexData?.let {
                                val data = C300iDataSend.getInstance()
                                    .getSendValue(setPairAnswerFun(pairHash, it))
                                mGattConnection?.setAnswer(data)
                            }
                        }


                    }
                }

                4 -> {
                    // siid 4 carries a new token, stored per MAC so later pairing answers can use
                    // it.
                    getUserDataMMkv()?.encode("KEY_C300I_PAIR_TOKEN$macAddress", piidValue)
                }
            }
            // Example: with dataIndex 13 and a 2-byte value at 17..18, the index moves by 2+3 to
            // 18, so the next siid is read at 19.
            valueLength += 3
            dataIndex += valueLength
        }
    }
    /**
     * Releases the OTA link and callback before the normal device reconnects.
     */
    override fun onDestroy() {
        super.onDestroy()
        info(TAG, "onDestroy: ")
        mGattConnection?.clearAll(true)

        mOtaController?.setOtaCallback(null)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Unless the token failed, a device left disconnected has its manual-disconnect flag
        // cleared and is reconnected after one second.
        if (!isTokenFailed) {
            var address = bindDeviceResultBean?.macAddress
            if (address != null) {
                val address1 = BleDeviceOperation.instance
                val cynolixDevice = address1.getCynolixDevice(address)

                if (!address1.isConnected(address)) {
                    cynolixDevice?.isManualDisconnect = false
                    Observable.timer(1, TimeUnit.SECONDS).subscribe {
                        BleDeviceOperation.instance.connectDevice(address!!)
                    }
                }
            }
        }
        // Passes the watchdog to unSubscribe so it cannot fire after the screen is gone.
        unSubscribe(otaTimer)
    }

    /**
     * Arms a 30-second watchdog, only if none is active, so repeated calls do not stack timers.
     */
    fun startOtaTimer() {
        if(otaTimer == null || otaTimer!!.isDisposed){
            otaTimer = Observable.timer(30, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // If no progress was recorded by then, the update is marked stopped and a
                    // failure toast is shown.
                    if(lastUploadProgress == 0){
                        otaStart = false
                        runOnUiThread {

                            disMissProgressDialog()
                            showCenterToast(getShowText("device_ota_failed") ?: "升级失败,请重试")
                        }
                    }
                }

        }
    }

    /**
     * Switches the device from its normal link to the OTA link under the watchdog.
     */
    fun connectOtaDevice() {
        startOtaTimer()
        runOnUiThread {
            val bluetoothDevice = bindDeviceResultBean!!.macAddress
            // Sends the scene-mode disable command over the normal link before that link is
            // closed.
            sendDataToDevice(enableSceneModel(false), bluetoothDevice)
            (BleDeviceOperation.instance.deviceMap[bluetoothDevice] as CynolixDevice?)?.disConnect()
            // connectOtaDeviceTask runs in the activity scope, so it ends with the activity.
            lifecycleScope.launch {
                connectOtaDeviceTask(bluetoothDevice)
            }
        }
    }
    /**
     * Reads the downloaded .ini at the same path preOta saved it to; file.readText can throw
     * IOException.
     */
    @Throws(IOException::class)
    fun getIniFile() {
        // Fresh lists, so a retry does not append to the previous run's entries.
        salveIdArray = ArrayList()
        module_verArray = ArrayList()
        if (upgradePackage == null) {
            return
        }

        val file = File(
            getOtaRootPath(this, "C300I/" + upgradePackage?.totalInfoTemp?.firmwareVersion),
            upgradePackage?.totalInfoTemp?.firmwareVersion + ".ini"
        )
        if (file.exists()) {
            val readText = file.readText()
            // Any line containing the key counts, and the text after the first '=' is taken; a
            // line without '=' throws IndexOutOfBoundsException, and a non-numeric slave_id throws
            // NumberFormatException.
            readText.split("\n").forEachIndexed { index, s ->
                if (s.contains("module_ver")) {
                    // Lines are taken in file order, so the n-th module_ver pairs with the n-th
                    // slave_id.
                    module_verArray.add(s.split("=")[1].trim())
                }
                if (s.contains("slave_id")) {
                    salveIdArray.add(s.split("=")[1].trim().toInt())
                }
            }

            // The OTA link is opened only after the slave list is parsed.
            connectOtaDevice()
        } else {
            // This runs on the download thread, hence the switch to the UI thread for the toast
            // and dialog.
            runOnUiThread {
                val showText = getShowText("device_ota_failed_ini") ?: "ini文件缺失"
                showCenterToast(showText)
                disMissProgressDialog()
            }
        }

    }


    /**
     * Sends the file for one slave position, unless the controller is already sending.
     */
    fun otaWithSalveId(position: Int) {

        if (mOtaController?.otaRunning == true) {
            return
        }
        otaIdPosition = position
        // A position with no slave id ends the sequence silently.
        val id = salveIdArray.getOrNull(position) ?: return
        val file: File? = upgradePackage?.let { upgradePackage ->
            val otaRootPath =
                getOtaRootPath(this, "C300I/" + upgradePackage.totalInfoTemp?.firmwareVersion)
            // Positions past the module list, or with an empty version, send the .ini; other
            // positions send moduleVersion.bin.
            if (position >= module_verArray.size) {
                File(
                    otaRootPath,
                    "${upgradePackage.totalInfoTemp?.firmwareVersion}.ini"
                )

            } else {
                val moduleVersion = module_verArray[position]
                if (!TextUtils.isEmpty(moduleVersion)) {
                    File(
                        otaRootPath,
                        "${moduleVersion}.bin"
                    )

                } else {
                    File(
                        otaRootPath,
                        "${upgradePackage.totalInfoTemp?.firmwareVersion}.ini"
                    )

                }
            }
        }
        val bin = if (file != null) {
            // File.length is 0 for a missing file, so that file adds nothing to sendOtaFileLength.
            curOtaFileLength = file.length()
            file.absolutePath
        } else {
            null
        }
        // the ini file is sent after a longer wait
        val delay = if (bin != null && bin.endsWith(".ini")) {
            6000L
        } else {
            0L
        }
        // otaWithSalveIdTask gets the delay, slave id, path and file and runs in the activity
        // scope.
        lifecycleScope.launch {
            otaWithSalveIdTask(delay, id, bin, file)
        }

    }



    /**
     * Closes at once when no transfer is running; otherwise it asks first.
     */
    fun showExitDialog() {
        if (!otaStart) {
            finish()
        } else {
            val dialog = OtaStopDialog(this)
            dialog.otaOpListener = (object : OtaStopDialog.OtaOpListener {
                override fun onOtaContinue() {
                }

                // Cancelling clears otaStart before finishing, so onConnectionStateChange does not
                // try to reconnect the dropped link.
                override fun onOtaCancel() {
                    otaStart = false
                    mOtaController?.sendOtaEndCommand()
                    finish()
                }
            })
            showDragDialog(dialog)
            // The dialog is only closed by choosing continue or cancel.
            dialog.popupInfo.isDismissOnBackPressed = false
            dialog.popupInfo.enableDrag = false
        }
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // The back key shows the exit flow and skips super, so the default back handling
                // in onKeyDown does not run.
                showExitDialog()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Explicit setter kept alongside the property, whose generated setter is renamed by JvmName.
     */
    fun setLastUploadProgress(lastUploadProgress: Int) {
        this.lastUploadProgress = lastUploadProgress
    }

    /**
     * Throttles server reports: sent only when progress rises by more than 5 points or reaches
     * 100. Example: with last 10, progress 15 is skipped and 16 is sent.
     */
    fun uploadProgress(progress: Int, equipmentId: Int) {

        val diff = progress - lastUploadProgress
        if (diff > 5 || progress == 100) {
            lastUploadProgress = progress
            // The stored login token is read on each sent report and passed to the task as it is,
            // even when null.
            val loginToken = MMKV.defaultMMKV()
                .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)

            lifecycleScope.launch {
                uploadProgressTask(equipmentId, progress, loginToken)

            }

        }
    }



    /**
     * Tells the server the update is starting; it is skipped silently when no login token is
     * stored.
     */
    fun startConfirmUpdate(equipmentId: Int) {
        val loginToken = MMKV.defaultMMKV()
            .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        if (loginToken != null) {
            val deviceUpdateConfirm =
                DeviceUpdateConfirm(loginToken.token, loginToken.userId, equipmentId)
            // Launched on the Main dispatcher.
            lifecycleScope.launch(Dispatchers.Main) {
                startConfirmUpdateTask(deviceUpdateConfirm)

            }
        }
    }

    /**
     * Reports the firmware version to the server for the main user in the local database.
     */
    fun updateDeviceVersion(version: String, equipmentId: Int) {
        val mainUser = DbHelper.getInstance().mainUser
        lifecycleScope.launch {
            val repository = BaseRepository()
            val executeResponse = repository.executeHttp {
                updateDeviceVersionResult(mainUser, equipmentId, version)
            }

            // Only a successful response is logged; failures produce no message.
            if (executeResponse != null && executeResponse.isSuccess) {
                info(TAG, "updateDeviceVersion: ")

            }

        }
    }



}
