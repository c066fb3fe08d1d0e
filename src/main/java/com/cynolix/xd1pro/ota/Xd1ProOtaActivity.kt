/*
 * Runs a firmware update of a BLE device from this screen. It reads the device record and optional
 * update info from the intent, or asks the device for its version, then downloads or reuses the
 * .bin package and hands its bytes to an Espressif BleOTAClient. The inner GattCallback reports
 * acks, progress and errors back into the activity. The fields hold the state shared across these
 * steps: otaStart marks an update in flight, lastUploadProgress both throttles progress reports
 * and marks a finished transfer, and two RxJava timers act as watchdogs. The start watchdog is
 * cleared only by a successful StartCommandAck or by a failure.
 */
package com.cynolix.xd1pro.ota

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.espressif.bleota.android.BleOTAClient
import com.espressif.bleota.android.message.BleOTAMessage
import com.espressif.bleota.android.message.EndCommandAckMessage
import com.espressif.bleota.android.message.StartCommandAckMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.polidea.rxandroidble2.RxBleConnection
import com.tencent.mmkv.MMKV
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.CynolixDevice
import com.cynolix.smart.ble.getFirmareVersion
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.dmDialog.OtaStopDialog
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeviceConnectAction
import com.cynolix.smart.entiy.DeviceUpdateConfirm
import com.cynolix.smart.entiy.TotalInfo
import com.cynolix.smart.entiy.UpgradePackage
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.getOtaRootPath
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.reportOtaThrowable
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.xd1pro.databinding.ActivityXd1ProOtaBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/module_xd1pro/Xd1ProOtaActivity")
class Xd1ProOtaActivity : BaseActivity<ActivityXd1ProOtaBinding>(ActivityXd1ProOtaBinding::inflate) {
    private val TAG = "Xd1ProOtaActivity"
    private var bindDeviceResultBean: BindDeviceResultBean? = null
    /**
     * Holds the 20-second watchdog armed when progress reaches 70; its private setter leaves only
     * this class able to replace it.
     */
    var progressCheckDisposable: Disposable? = null
        private set
    /**
     * Holds the 30-second watchdog that fails the update with code 2 if the OTA has not begun in
     * time.
     */
    var otaTimerDisposable: Disposable? = null
        private set
    /**
     * Holds the last progress value sent to the server. otaFailed and GattCallback.onError also
     * read it: a value of 100 together with error code 0 is treated as success, not failure.
     */
    var lastUploadProgress = 0
    /**
     * Set from notificationVersion; used as the download subdirectory and written to the cached
     * device after success.
     */
    var newVersion: String? = null

    //OTA客户端，用于执行设备升级操作。
    var bleOTAClient: BleOTAClient? = null
        private set

    //封装的OTA包，包含数据等。
    private var appVersionResult: AppVersionResult? = null
    private var upgradePackage: UpgradePackage? = null

    //当前OTA是否正在进行升级操作。
    var otaStart = false
    /**
     * Counts GATT errors in the current run; only the success path in onError resets it to 0.
     */
    var otaFailedCount = 0
    var isOtaSuccess = false
    /**
     * Does nothing unless the device record has a MAC address. When KEY_OTA_DATA holds JSON, it is
     * parsed and shown at once; otherwise the firmware version is requested from the device over
     * BLE.
     */
    fun initListener() {
        bindDeviceResultBean?.macAddress?.apply {
            listenerDeviceState(this)
            initC300DeviceListener(this)
            intent.getStringExtra("KEY_OTA_DATA")?.let {
                appVersionResult = gson(true).fromJson<AppVersionResult>(it, object : TypeToken<AppVersionResult>() {}.type)
            }
            if (appVersionResult == null) {
                getDeviceVersion()
            } else {
                showProgressDialog("")
                showOtaData(appVersionResult!!)
            }
        }
    }

    /**
     * Switches the layout on isNeedUpdate and, when an update exists, arms the start watchdog and
     * begins the package download. The local newVersion here is the Boolean flag, while
     * this.newVersion is the version string field.
     */
    override fun showOtaData(appVersionResult: AppVersionResult) {
        val newVersion = appVersionResult.isNeedUpdate //服务器返回是否有新的版本
        upgradePackage = appVersionResult.upgradePackage
        info(TAG, "checkVersion: ${upgradePackage?.totalInfo} $appVersionResult")

        upgradePackage?.run {
            // totalInfo is re-parsed from its string form into a TotalInfo and attached to the
            // package as totalInfoTemp.
            val totalInfoTemp = gson(true).fromJson<TotalInfo>(totalInfo.toString(), object : TypeToken<TotalInfo>() {}.type)
            upgradePackage?.totalInfoTemp = totalInfoTemp
        }
        // True shows the start button, the description and the new version; false shows only the
        // check button.
        binding.btStartUpdate.visibility = if (newVersion) View.VISIBLE else View.GONE
        binding.btCheckUpdate.visibility = if (newVersion) View.GONE else View.VISIBLE
        binding.tvNewVersionDesc.visibility = if (newVersion) View.VISIBLE else View.GONE
        binding.tvLastVersion.visibility = if (newVersion) View.VISIBLE else View.GONE

        val latestUpgrate = getShowText("me_about_last_version_already") ?: "已是最新版本"
        val hasNew = getShowText("me_about_found_new_version") ?: "有新版本可用"
        binding.tvLastVersionState.text = if (newVersion) hasNew else latestUpgrate
        if (newVersion) {
            binding.tvNewVersionDesc.text = appVersionResult.notificationTextBody
            val newFirmVersion = getShowText("device_ota_last_version") ?: "新的固件版本";
            binding.tvLastVersion.text = newFirmVersion + "：V" + appVersionResult.notificationVersion;
            appVersionResult.notificationVersion?.let {
                this.newVersion = it
            }
            // Only the first firmware link is used; with no links, the url is null and
            // downloadOtaFile returns at once.
            var firmInfo = appVersionResult.upgradePackage?.firmwareLink?.getOrNull(0)
            val firmwareLink =
                firmInfo?.link
            // The watchdog is armed before the download, so download time counts toward its 30
            // seconds.
            startOtaTimer()
            downloadOtaFile(
                firmwareLink,
                newVersion = this.newVersion,
                fileSize = firmInfo?.size
            )
        } else {
            // No update: the waiting dialog is closed and the "latest version" text is shown as a
            // toast.
            runOnUiThread {
                disMissProgressDialog()
                showCenterToast(latestUpgrate)
            }
        }
    }

    /**
     * Sets localized labels, parses KEY_DEVICE into bindDeviceResultBean, and wires the buttons.
     * initListener is then called, and it needs that record to be set.
     */
    fun init() {
        binding.tvTitle.apply {
            getShowText("device_firmware_update", context)?.run {
                text = this
            }
        }
        binding.btCheckUpdate.apply {
            getShowText("device_ota_checkversion", context)?.run {
                text = this
            }
        }
        binding.btStartUpdate.apply {
            getShowText("device_ota_update", context)?.run {
                text = this
            }
        }
        intent.getStringExtra("KEY_DEVICE")?.let {
            bindDeviceResultBean = Gson().fromJson(
                it,
                BindDeviceResultBean::class.java
            )
            // Shows the version already cached by BleDeviceOperation before any fresh query
            // returns.
            BleDeviceOperation.getInstance().getCynolixDevice(bindDeviceResultBean!!.macAddress)
                ?.apply {
                    deviceVersion?.run {
                        showCurrentVersion(this)
                    }
                }
        }
        initListener()
        binding.ivCancel.setSafeListener {
            showExitDialog()
        }
        // Resets the version label, then queries the device 500 ms later, but only while BLE is
        // connected.
        binding.btCheckUpdate.setSafeListener {
            if (!checkBleState()) return@setSafeListener
            //清空当前版本信息。状态变为正在检测
            binding.tvCurrentVersion.text = getShowText("device_ota_version") ?: "固件版本"
            binding.tvCurrentVersion.postDelayed({
                bindDeviceResultBean?.let {
                    showProgressDialog("")
                    getDeviceVersion()
                }
            }, 500)
        }
        // This handler only resets the progress bar and the state text.
        binding.btStartUpdate.setSafeListener {
            binding.progressBarOta.progress = 0
            binding.tvProgress.text = ""
            binding.tvLastVersionState.text = getShowText("device_ota_upgrading") ?: "正在升级中"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        init()
    }

    /**
     * Requires bindDeviceResultBean to be set; shows a toast and returns false when the device is
     * not connected.
     */
    fun checkBleState(): Boolean {
        val connected = BleDeviceOperation.getInstance().isConnected(bindDeviceResultBean!!.macAddress)
        if (!connected) {
            val deviceDisConnectedText =
                getShowText("device_disconnected_prompt") ?: "设备未连接"
            showCenterToast(deviceDisConnectedText)
        }
        return connected;
    }

    /**
     * Does nothing while an undisposed watchdog exists, so repeated 70 events do not restart the
     * 20-second count. When it fires, it fails with code 1.
     */
    fun startCheckProgress() {
        if (progressCheckDisposable != null && !progressCheckDisposable!!.isDisposed) {
            return;
        }
        progressCheckDisposable = Observable.timer(20, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                otaFailed(1)
                reportOtaThrowable("电动桌升级到进度70之后超时", 3000)
            }
    }
    /**
     * Stops the OTA client, schedules a reconnect, then disposes both watchdogs so neither fires
     * after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        bleOTAClient?.stop()
        reconnectDevice()
        unSubscribe(progressCheckDisposable)
        unSubscribe(otaTimerDisposable)
    }

    /**
     * Skipped when isTokenFailed. If the device is not connected, it clears isManualDisconnect and
     * calls connectDevice after time seconds (default 1).
     */
    fun reconnectDevice(time: Long = 1) {
        if (isTokenFailed) return
        bindDeviceResultBean?.macAddress?.let { macAddress ->
            val cynolixDevice = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
            val connected = BleDeviceOperation.getInstance().isConnected(macAddress)
            if (!connected) {
                cynolixDevice?.isManualDisconnect = false
                Observable.timer(time, TimeUnit.SECONDS).subscribe {
                    BleDeviceOperation.getInstance().connectDevice(macAddress)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    fun listenerDeviceState(
        macAddress: String
    ) {
        // Reacts to every Notify_ConnectedState event, but checks the state of this MAC address
        // only. A DISCONNECTED state goes to handleDisconnect only while otaStart is true.
        LiveDataBus.get().with(
            "Notify_ConnectedState",
            DeviceConnectAction::class.java
        ).observe(this) { actionData: DeviceConnectAction ->
            val state = BleDeviceOperation.getInstance().deviceState(macAddress)
            if (state == RxBleConnection.RxBleConnectionState.DISCONNECTED) {
                if (otaStart) {
                    lifecycleScope.launch {
                        handleDisconnect(
                            activity = this@Xd1ProOtaActivity,
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the login bean from MMKV; nothing is sent when it is absent.
     */
    fun startConfirmUpdate(deviceId: Int) {
        val userTokenBean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        userTokenBean?.run {
            val deviceUpdateConfirm = DeviceUpdateConfirm(token, userId, deviceId)
            lifecycleScope.launch(Dispatchers.Main) {
                requestUpdateConfirm(deviceUpdateConfirm)
            }
        }
    }

    /**
     * 准备OTA
     */
    fun preOta() {
        info(TAG, "preOta: ");
        showProgressDialog("")

    }

    /**
     * OTA开始回调
     */
    fun otaStart() {
        // Resets and shows the progress views on the UI thread; lastUploadProgress is reset so
        // throttling starts from 0.
        runOnUiThread {
            disMissProgressDialog()
            binding.progressBarOta.progress = 0
            binding.tvProgress.text = ""
            binding.progressBarOta.visibility = View.VISIBLE
            binding.tvProgress.visibility = View.VISIBLE
            binding.btStartUpdate.visibility = View.GONE
        }
        lastUploadProgress = 0
    }

    /**
     * OTA失败回调
     */
    fun otaFailed(code: Int) {
        // Codes raised here: 1 for the progress watchdog, 2 for the start watchdog, 3 for a file
        // read error, plus GATT and end-ack status codes. The client is stopped in every case.
        otaStart = false;
        bleOTAClient?.stop()
        info(TAG, "otaFailed: $code");
        runOnUiThread {
            disMissProgressDialog()
            // A code of 0 after progress reached 100 is routed to otaSuccess, and the failure UI
            // below is skipped.
            if (lastUploadProgress == 100 && code == 0) {
                info(TAG, "otaSuccess: ");
                otaSuccess()
                return@runOnUiThread
            } else {
                // Only the failure path cancels the start watchdog.
                unSubscribe(otaTimerDisposable)
                val failedToSynch = getShowText("device_ota_failed") ?: "升级失败,请重试"
                showCenterToast(failedToSynch)
            }

            binding.progressBarOta.visibility = View.GONE
            binding.tvProgress.visibility = View.GONE
            binding.tvNewVersionDesc.visibility = View.GONE
            binding.tvLastVersion.visibility = View.GONE
            binding.btCheckUpdate.visibility = View.VISIBLE
        }
    }

    /**
     * OTA成功回调
     */
    fun otaSuccess() {
        // Stores the new version on the cached device right away. The 100% upload below runs
        // immediately, while the UI changes wait one second.
        val bleDevice = BleDeviceOperation.getInstance().getCynolixDevice(bindDeviceResultBean!!.macAddress)
        bleDevice?.deviceVersion = newVersion
        lifecycleScope.launch {
            delay(1000)
            runOnUiThread {
                getShowText("device_ota_success")?.run {
                    showCenterToast(this)
                }
                otaStart = false;
                binding.progressBarOta.visibility = View.GONE
                binding.tvProgress.visibility = View.GONE
                binding.tvNewVersionDesc.visibility = View.GONE
                binding.tvLastVersion.visibility = View.GONE
                binding.btCheckUpdate.visibility = View.VISIBLE
                binding.tvLastVersionState.apply {
                    getShowText("me_about_last_version_already", context)?.run { text = this }
                }
                // Posts NOTIFY_OTA_Success on RxBus for other screens, then reconnects the app's
                // own BLE link to the device.
                ActionData().let {
                    it.action = "NOTIFY_OTA_Success";
                    RxBus.getInstance().post(it);
                }
                BleDeviceOperation.getInstance()?.connectDevice(bindDeviceResultBean!!.macAddress)
            }
            newVersion?.run { showCurrentVersion(this) }
            isOtaSuccess = true
        }
        uploadProgress(100, bindDeviceResultBean!!.equipmentId)
    }

    /**
     * Sends a report only when progress rose by more than 5, or reaches 100. For example, with a
     * last value of 10, a progress of 15 is skipped (difference 5) and 16 is sent, which makes 16
     * the new baseline.
     */
    fun uploadProgress(progress: Int, deviceId: Int) {
        if (progress - lastUploadProgress <= 5 && progress != 100) {
            return
        }
        lastUploadProgress = progress;
        val userTokenBean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        lifecycleScope.launch {
            uploadProgressRequest(deviceId, progress, userTokenBean)
        }
    }

    /**
     * Does nothing if a watchdog is already running. Called from both showOtaData and startOta, so
     * the 30 seconds count from the first call.
     */
    fun startOtaTimer() {
        if (otaTimerDisposable != null && !otaTimerDisposable!!.isDisposed) {
            return
        }
        otaTimerDisposable = Observable.timer(30, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                disMissProgressDialog()
                otaFailed(2)
                reportOtaThrowable("开始OTA超时", 3001)
            }
    }


    /**
     * Only device-info notifications are handled; all other SIIDs are ignored.
     */
    override fun showNotifyData(notifyData: C300_NOTIFY_DATA) {
        when (notifyData.siid) {
            C300SIID.SIID_DEVICE_INFO.siidValue -> {
                showDeviceInfo(notifyData)
            }
        }
    }

    fun showDeviceInfo(notifyData: C300_NOTIFY_DATA) {
        val piid = notifyData.piid
        notifyData.data?.let {
            // Property 3 carries the firmware version string.
            if (piid == 3) {
                showCurrentVersion(it as String)
            }
        }
    }

    /**
     * Requests the firmware version only when connected; the reply comes back through
     * showNotifyData.
     */
    fun getDeviceVersion() {
        if (checkBleState()) {
            showProgressDialog("")
            sendDataToDevice(getFirmareVersion(), bindDeviceResultBean!!.macAddress)
        }
    }

    /**
     * Shows the deviceVersion held in the deviceMap entry for this MAC and reports it to the
     * server. Nothing happens when the entry or its version is missing.
     */
    fun showCurrentVersion(version: String) {
        BleDeviceOperation.getInstance()?.deviceMap?.get(bindDeviceResultBean!!.macAddress)?.run {
            deviceVersion?.run {
                val currentVersion = getShowText("device_ota_current_version") ?: "当前固件版本"
                bindDeviceResultBean?.let {
                    updateDeviceVersion(this, it.equipmentId)
                }
                binding.tvCurrentVersion.text = "$currentVersion: V$this"
            }
        }
    }

    fun updateDeviceVersion(version: String, deviceId: Int) {
        val user = DbHelper.getInstance().mainUser
        // The server reply is only logged on success; failures are ignored.
        lifecycleScope.launch {
            BaseRepository().executeHttp(updateDeviceVersionRequest(user, deviceId, version))
                ?.run {
                    if (isSuccess) {
                        info(TAG, "updateDeviceVersion: ");
                    }
                }
        }
    }

    //截取路径url的升级包文件名。为了存储于本地时使用
    fun extractBinFileName(url: String): String? {
        // For example, "a/b/fw_1.2.bin" gives "fw_1.2.bin", and "a/b/fw.zip" gives null, so no
        // download happens.
        val fileName = url.substringAfterLast('/')
        return if (fileName.endsWith(".bin")) fileName else null
    }

    /**
     * 下载升级包文件。
     */
    fun downloadOtaFile(url: String?, newVersion: String?, fileSize: Int?) {
        info(TAG, "downloadOtaFile: $url")
        // An empty or null url ends here with no failure reported; the start watchdog then fails
        // the attempt with code 2.
        if (TextUtils.isEmpty(url)) {
            return
        }
        val fileName = extractBinFileName(url!!)
        if (fileName != null) {
            // Packages are stored per version under xd1pro/<version>.
            val otaRootPath = getOtaRootPath(this, "xd1pro/$newVersion")
            val otaFile = File(otaRootPath, fileName)
            // A cached file is reused only when its length equals fileSize. A null fileSize never
            // matches, so the file is downloaded again.
            if (otaFile.exists() && otaFile.length().toInt() == fileSize) {
                info(TAG, "downloadOtaFile: 升级文件已经下载")
                startOta(otaFile);
                return;
            }

            RetrofitUtils.getApi()
                .downloadPic(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(
                    {
                        // The response body is handed to downloadOtaBody on an IO coroutine.
                        lifecycleScope.launch(Dispatchers.IO) {
                            downloadOtaBody(otaFile, it, this@Xd1ProOtaActivity);
                        }
                    },
                    {
                        // Download errors are only logged; the running start watchdog later ends
                        // the attempt.
                        info(TAG, "downloadOtaFile: ${it.printStackTrace()}")
                    },
                    {
                        info(TAG, "downloadOtaFile: finish")
                    }
                )
        }

    }

    // 从外部存储读取.bin文件

    fun readBinFileFromExternalStorage(otaFile: File): ByteArray? {
        try {
            // The buffer is sized from available() and filled by a single read.
            FileInputStream(otaFile).use {
                val byteBuffer = ByteArray(it.available())
                it.read(byteBuffer)
                return byteBuffer
            }
        } catch (e: Exception) {
            // Any exception fails the update with code 3 and returns null, so startOta does not
            // create a client.
            otaFailed(3)
            reportOtaThrowable("读取OTA文件失败", 3002)
            Log.e("BinReader", "读取外部存储失败: ${e.message}")
            return null
        }
    }

    //开始OTA升级操作
    fun startOta(otaFile: File) {
        // Needs the device record with an equipmentId. It also needs a cached device with a
        // bluetoothDevice, because the non-null assertions throw otherwise.
        isOtaSuccess = false
        val bleDevice =
            BleDeviceOperation.getInstance().deviceMap[bindDeviceResultBean!!.macAddress] as CynolixDevice?

        val byteBuffer = readBinFileFromExternalStorage(otaFile) //the bin file data
        byteBuffer?.run {
            startOtaTimer()
            // A previous client is stopped before the new one is created.
            bleOTAClient?.stop()
            bleOTAClient = BleOTAClient(this@Xd1ProOtaActivity, bleDevice?.bleDevice?.bluetoothDevice!!, this)
            // otaStart is set before disConnect, so a DISCONNECTED state seen afterwards by
            // listenerDeviceState is passed to handleDisconnect.
            otaStart = true
            bleDevice?.disConnect()
            startConfirmUpdate(bindDeviceResultBean?.equipmentId!!)
        }
    }

    fun showExitDialog() {
        // With no update running, the screen closes at once; otherwise the user must confirm
        // cancelling.
        if (!otaStart) {
            finish()
            return
        }
        val popupView = OtaStopDialog(this)
        popupView.otaOpListener = (object : OtaStopDialog.OtaOpListener {
            override fun onOtaContinue() {}
            override fun onOtaCancel() { // 处理取消按钮点击事件
                otaStart = false;
                bleOTAClient?.stop()
                this@Xd1ProOtaActivity.finish()
            }
        })
        showDragDialog(popupView);
        // The dialog cannot be dismissed by back press or drag, so only its two buttons close it.
        popupView.popupInfo.isDismissOnBackPressed = false
        popupView.popupInfo.enableDrag = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is routed to showExitDialog and reported as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * OTA执行过程中主要用到的事件回调。
     */
    inner class GattCallback : BleOTAClient.GattCallback() {

        /**
         * An error with code 0 after progress reached 100 counts as success. Other errors
         * reconnect with a fresh callback: the count goes 0→1 and 1→2 with a retry each time, and
         * 2→3 calls otaFailed.
         */
        override fun onError(code: Int) {
            super.onError(code)
            otaStart = false;
            bleOTAClient?.stop()
            if (lastUploadProgress == 100 && code == 0) {
                otaFailedCount = 0;
                otaSuccess()
                return
            }
            reportOtaThrowable("蓝牙Gatt错误", code)
            otaFailedCount++
            if (otaFailedCount < 3) {
                otaStart = true
                bleOTAClient?.connect(GattCallback())
            } else {
                otaFailed(code);
            }
        }

        /**
         * The first 100 only records lastUploadProgress without reporting. A later 100, when the
         * bar is already at 100, goes through uploadProgress.
         */
        @SuppressLint("SetTextI18n")
        override fun onProgress(progress: Int) {
            super.onProgress(progress)
            runOnUiThread {
                if (progress == 100 && binding.progressBarOta.progress != 100) {
                    lastUploadProgress = progress
                } else {
                    // Reaching 70 arms the 20-second watchdog, and any other value cancels it, so
                    // each new progress step restarts the wait.
                    if (progress == 70) {
                        startCheckProgress()
                    } else {
                        unSubscribe(progressCheckDisposable)
                    }
                    uploadProgress(progress, bindDeviceResultBean?.equipmentId!!)
                }
                binding.progressBarOta.progress = progress
                val otaProgress = getShowText("device_ota_progress") ?: "升级进度"
                binding.tvProgress.text = "$otaProgress$progress%"
            }
        }

        /**
         * OTA事件回调
         *
         * @param message 由OTA服务器返回的OTA事件消息。具体事件根据不同的消息结构而来。
         */
        override fun onOTA(message: BleOTAMessage) {
            super.onOTA(message)
            // A StartCommandAck with status 0 cancels the start watchdog and shows the progress
            // views.
            if (message is StartCommandAckMessage) {
                if (message.status == 0) {
                    binding.progressBarOta.max = 100
                    unSubscribe(otaTimerDisposable)
                    otaStart()
                } else {
                    message.status
                }
            } else if (message is EndCommandAckMessage) {
                if (message.status != 0) {
                    // lastUploadProgress is reset before failing, so a later onError with code 0
                    // is not taken as success.
                    lastUploadProgress = 0
                    otaFailed(message.status)
                }
            }
        }

    }
}
