/*
 * Runs the screen that connects to one Bluetooth device and binds it to the signed-in account on
 * the server. The device name, address and type come from the starting intent. A scan is started
 * once permissions are granted. If the BLE link is already up, bind info is written to the device;
 * otherwise a connection is opened. A single 20-second timer bounds the whole attempt. The bind
 * request itself goes out when the device reports info property 3. Its result, observed from
 * `WifiConnectViewModel`, picks the success path (navigation by device type) or a failure layout.
 * A broadcast receiver watches pairing and A2DP audio changes, and the activity also serves Lottie
 * network fetches.
 */
package com.cynolix.smart.deviceBind

import android.annotation.SuppressLint
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ralravan.common.router.CommonRouterManger
import com.airbnb.lottie.network.LottieFetchResult
import com.airbnb.lottie.network.LottieNetworkFetcher
import com.airbnb.lottie.network.DefaultLottieFetchResult
import com.alibaba.android.arouter.facade.annotation.Route
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.polidea.rxandroidble2.RxBleConnection
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.ActivityConnectDeviceBinding
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceBean
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeviceConnectAction
import com.cynolix.smart.entiy.UpdateUserEquipmentConfig
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.netWork.NetWorkConast
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.checkWifiState
import com.cynolix.smart.utils.getAddTag
import com.cynolix.smart.utils.getBindDeviceInfo
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getDeviceNameTagWithSpu
import com.cynolix.smart.utils.getDevicePicture
import com.cynolix.smart.utils.getSearchPageName
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.loadPicWithPlaceholder
import com.cynolix.smart.utils.preConnectDevice
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.reportOtaThrowable
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showConfirmMsgDialog
import com.cynolix.smart.utils.showConfirmWithTitleMsgDialog
import com.cynolix.smart.utils.showMsgDialog
import com.cynolix.smart.utils.startVib
import com.cynolix.smart.utils.toHex
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reached by router path. The activity keeps its flow state in the fields below, and every UI
 * change runs on the main thread (timers observe on it, observers are lifecycle-bound).
 */
@Route(path = "/module_equipment/ConnectDeviceActivity")
class ConnectDeviceActivity :
    BaseActivity<ActivityConnectDeviceBinding>({ ActivityConnectDeviceBinding.inflate(it) }),
    LottieNetworkFetcher {

    // MAC of the target device. It comes from intent slot 1 and is rewritten by toConnectedDevice.
    // Several later calls use `address!!`, so those paths expect the intent to have supplied it.
    private var address: String? = null

    private var deviceName: String? = null
    // Handle for the 20-second bind deadline. Null or disposed means no deadline is pending.
    // showConnectedSuccess and showConnectedFailed dispose it, and the DISCONNECTED listener
    // reconnects only while it is still pending.
    private var bindTimerDisable: Disposable? = null

    // Starts as "C06A01A01" and is replaced by intent slot 2. It selects the post-bind navigation
    // and builds the analytics page names.
    var deviceType: String = "C06A01A01"
        private set
    // Read from MMKV in init. bindC300i dereferences it with `!!`, so a bind needs a stored login.
    private var loginResult: UserTokenBean? = null

    // Handle for the 5-second Wi-Fi-state wait started by startGetDeviceInfoTimer.
    private var getDeviceInfoDisable: Disposable? = null
    val viewModel: WifiConnectViewModel by viewModels()


    // Only read and disposed in this class. The bond receiver treats a pending (not disposed)
    // timer as a classic audio pairing in progress.
    var classicTimer: Disposable? = null
        private set

    // Set once by showConnectedSuccess. After that, bindC300i sends no further requests and the
    // exit dialog queries Wi-Fi state instead of unpairing.
    private var isBindSuccess = false
    // True while the connecting or success view is shown and false after a failure.
    // showExistDialog asks for confirmation only when it is true.
    private var isConnecting = true
    private var isStartCheckWifiState = false
    private var productKey: String? = null
    private var addressClass = ""
    // Tag derived from deviceType in initDeviceInfo. It is used twice in page names, e.g. tag "X"
    // gives "X_ConnectionFailed_X".
    private var deviceNameTag = ""

    companion object {

    }

    // The order matters: login and intent data must be loaded before the listeners read address
    // and deviceType. The posted block runs after onCreate returns, which is after
    // registerReceiver, so observers and the first scan start with the receiver already
    // registered.
    fun init() {
        loginResult = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        initDeviceInfo()
        initAnim()
        binding.ivCancel.setSafeListener {
            showExistDialog()
        }
        // Retry reruns the permission check and connection from the failure layout.
        binding.layoutBleFailed.btBleFailedRetry.setSafeListener {
            pushEvent(this, deviceType.getAddTag("ConnectAgainButtonClick"))
            preScan()
        }
        binding.layoutBleFailed.btBleFailedRetry.post {
            initListener()
            preScan()
        }
    }


    // Replaces the title only when a localized string exists, so the layout text stays as the
    // fallback.
    override fun initLanguage() {
        super.initLanguage()
        binding.tvTitle.apply {
            getShowText("device_add_device", context)?.let {
                text = it
            }
        }
    }

    // Failure state, reached from the bind deadline, timeOut and every non-success result code. It
    // unpairs the address, swaps the animation for the failure layout, clears isConnecting and
    // cancels the bind deadline so it cannot fire again.
    fun showConnectedFailed() {
        val pageName = deviceType.getSearchPageName("${deviceNameTag}_ConnectionFailed_${deviceNameTag}")
        MobclickAgent.onPageStart(pageName)
        address?.let {
            BleDeviceOperation.getInstance().unPairDevice(it)
        }
        isConnecting = false
        binding.layoutBleFailed.rlWifiFailed.visibility = View.VISIBLE
        binding.lottieViewConDevice.visibility = View.GONE
        binding.tvConnectDeviceTitle.text = getShowText("setting_third_connect_failed") ?: "连接失败"
        binding.tvConnectDeviceName.visibility = View.GONE
        getShowText("device_scan_not_find_retry", binding.layoutBleFailed.btBleFailedRetry.context)?.let {
            binding.layoutBleFailed.btBleFailedRetry.text = it
        }
        getShowText("devcie_connect_failed_tips")?.let {
            getShowText("devcie_connect_failed_tips", binding.layoutBleFailed.tvWifiFailedReason.context)?.let {
                info("setLanguageLine", "setLanguageLine: $it")
                // Localized text carries literal backslash-n sequences. If it contains a literal
                // pair, each one becomes a newline and blank lines are kept. Otherwise, after
                // converting, any doubled newline is collapsed: "A" + newline + "\\nB" becomes
                // "A\n\nB" and then "A\nB".
                binding.layoutBleFailed.tvWifiFailedReason.text = if (it.contains("\\n\\n")) {
                    it.replace("\\n", "\n")
                } else {
                    it.replace("\\n", "\n").replace("\n\n", "\n")
                }
            }
        }

        getShowText("devcie_connect_failed_tips_title", binding.layoutBleFailed.tvWifiFailedTopTitle.context)
            ?.let {
                binding.layoutBleFailed.tvWifiFailedTopTitle.text = it
            }
        // Closes the analytics page opened at the top of this method 100 ms later, after the
        // layout change.
        binding.layoutBleFailed.tvWifiFailedTopTitle.postDelayed({ MobclickAgent.onPageEnd(pageName) }, 100)
        unSubscribe(bindTimerDisable)
    }


    // init must run before registerReceiver because the receiver's callbacks read address and
    // classicTimer.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        registerReceiver()

    }

    override fun onResume() {
        super.onResume()
        info(TAG, "onResume: ")
    }


    // Timeout callback from BaseActivity, handled the same way as a failed connection.
    override fun timeOut() {
        super.timeOut()
        showConnectedFailed()
    }

    // preConnectDevice handles the permission request. The callback continues only when every
    // permission is granted; otherwise the page stays as it is.
    fun preScan() {
        preConnectDevice(this, false) { allGranted, _, _ ->
            if (allGranted) {
                startConnect()
            }
        }
    }

    // If this address already has a BLE connection, bind info is written directly and the deadline
    // starts. If not, a connection is opened and the bind continues later through the device
    // notification that calls bindC300i. Both branches start the deadline, but the no-network
    // branch only shows a toast.
    fun startConnect() {
        if (BleDeviceOperation.getInstance().deviceState(address) == RxBleConnection.RxBleConnectionState.CONNECTED) {
            if (isNetworkConnected()) {
                showConnect()
                sendDataToDevice(getBindDeviceInfo(), address!!)
                startBindTimer()
            } else {
                showTopToast("网络不给力,请检查网络设置")
            }
        } else {
            showConnect()
            runOnUiThread {
                toConnectedDevice(address)
            }
            startBindTimer()
        }
    }

    // 20 秒内未绑定成功则视为连接失败
    fun startBindTimer() {
        // `isDisposed != false` is true both for null and for a finished timer. Repeated calls,
        // such as reconnects after a disconnect, therefore keep the first 20-second window instead
        // of extending it.
        if (bindTimerDisable?.isDisposed != false) {
            bindTimerDisable = Observable.timer(20, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Log.i(TAG, "startBindTimer: showConnectedFailed")
                    showConnectedFailed()
                }
        }

    }




    // Four actions are registered, but onReceive only acts on bond-state and A2DP connection
    // changes; the ACL events fall through. It is unregistered in onDestroy.
    private fun registerReceiver() {
        val connReceiver = IntentFilter();
        connReceiver.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        connReceiver.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        connReceiver.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        connReceiver.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        this.registerReceiver(
            bindReceiver,
            connReceiver
        );
    }

    // Disposes all three timers so no callback touches views after destruction, and unregisters
    // the receiver registered in onCreate.
    override fun onDestroy() {
        super.onDestroy()
        unSubscribe(getDeviceInfoDisable)
        unSubscribe(bindTimerDisable)

        this.unregisterReceiver(bindReceiver)
        unSubscribe(classicTimer)
    }


    // Handles each bind response. Code 0 is success, 20032 (already bound) is also treated as
    // success, 30207 and 20067 unpair and explain, and any other code shows a mapped message.
    // Every path hides the progress dialog first.
    fun initListener() {
        viewModel.bindDeviceData.observe(this) { data ->
            Log.i(TAG, "initListener: ${data.msg}")
            disMissProgressDialog()
            // Every non-zero code is reported with error tag 1002 before the specific handling.
            if (data.code != 0) {
                reportOtaThrowable("绑定设备失败" + data.msg, 1002)
            }
            when (data.code) {
                0 -> {
                    val bindDeviceResult = data.content
                    bindDeviceResult?.let {
                        // Clears the current flag on all stored devices before inserting the new
                        // one as current, so only the newest bound device is marked current.
                        updateDevice()
                        it.isCurrentDevice = true
                        DbHelper.getInstance().bindEquipmentInfoDao?.insert(it)
                        address?.let { toCheckDeviceBindState(it) }
                        // A pair token stored for this address is uploaded as continuous hex,
                        // spaces removed.
                        getUserDataMMkv()?.decodeBytes("KEY_C300I_PAIR_TOKEN" + address)
                            ?.let { it1 ->
                                updateTokenToService(it.equipmentId,it1.toHex().replace(" ",""))
                            }
                    }
                    address?.let {
                        // Per-address flag stored under a key suffixed with the MAC.
                        MMKV.defaultMMKV().encode("KEY_Device_ServiceShow" + it, true)

                    }
                    runOnUiThread {
                        // "C05A02A02" goes to the desk screen and the listed C05/C06 types to
                        // c300BindSuccess. Any other type still gets the success view but no
                        // navigation.
                        when (deviceType) {
                            "C05A01A03" -> {
                                c300BindSuccess(data.content, deviceType)
                            }
                            "C05A02A02" -> {
                                deskBindSuccess()
                            }
                            "C05A04A01" -> {
                                c300BindSuccess(data.content, deviceType)
                            }
                            "C05A06A01" -> {
                                c300BindSuccess(data.content, deviceType)
                            }
                            "C06A01A01" -> {
                                c300BindSuccess(data.content, deviceType)
                            }
                            "C06A02A01" -> {
                                c300BindSuccess(data.content, deviceType)
                            }
                            "C06A02A02" -> {
                                c300BindSuccess(data.content, deviceType)
                            }
                        }
                        showConnectedSuccess()
                    }
                }
                30207 -> {
                    //20067 设备已被使用不可绑定
                    //30207 销售地区不在绑定列表
                    BleDeviceOperation.getInstance().unPairDevice(address!!)
                    runOnUiThread {
                        showConnectedFailed()
                        showConfirmMsgDialog(
                            this,
                            "您不在该座椅的销售地区，不支持绑定App及使用智能控制功能",
                            getString(R.string.memberList_dialog_confirm)
                        ) {

                        }
                    }
                }
                // Already bound: the cached binding list is refreshed and the flow continues
                // exactly like a new bind.
                20032 -> {
                    CommonApp.getIntance().refreshBindEquipmentInfo(null, null)
                    runOnUiThread {
                        showTopToast("设备已经绑定")
                        c300BindSuccess(data.content, deviceType)
                        showConnectedSuccess()
                    }

                }
                20067 -> {
                    //20067 设备已被使用不可绑定
                    //30207 销售地区不在绑定列表
                    BleDeviceOperation.getInstance().unPairDevice(address!!)
                    // The failure view is shown first, and the dialog then explains why binding
                    // was refused.
                    runOnUiThread {
                        showConnectedFailed()
                        val bindResultBean = data.content as BindDeviceResultBean
                        val extraInfo = bindResultBean.extraInfo
                        val nickname: String? = null
                        val content =
                            "当前设备已被用户${nickname}绑定，请在设备端解绑或恢复出厂设置后再尝试"
                        showConfirmWithTitleMsgDialog(
                            this,
                            "绑定受限",
                            content,
                            getString(R.string.memberList_dialog_confirm)
                        ) {

                        }
                    }
                }
                else -> {
                    // Skips UI work if the activity is already destroyed. Otherwise the code is
                    // mapped to a message by NetWorkConast.
                    if (isDestroyed) {
                        return@observe
                    }
                    showTopToast(NetWorkConast.getResult(data.code, this)!!)
                    showConnectedFailed()
                }
            }
        }
        // Registered after the bind observer so device events that trigger a bind find it in
        // place.
        initDeviceStateListener()
        initC300DeviceListener(address)
    }

    // 将配对 token 以 PAIR_TOKEN 配置项上传到云端
    fun updateTokenToService(equipmentId: Int, tokenValue: String) {
        val userBean = DbHelper.getInstance().mainUser!!
        val token = userBean.token
        val userId = userBean.userId
        GlobalScope.launch {
            val netResultData = BaseRepository().executeHttp {
                RetrofitUtils.getApi().updateUserEquipmentConfig(
                    UpdateUserEquipmentConfig(
                        token!!, userId, equipmentId, "PAIR_TOKEN", tokenValue
                    )
                )
            }
        }
    }

    // Device-info notification property 3 is what starts the server bind once the device is
    // reachable.
    override fun showNotifyData(it: C300_NOTIFY_DATA) {
        when (it.SIID) {
            C300SIID.SIID_DEVICE_INFO.siidValue -> {
                when (it.PIID) {
                    3 -> {
                        bindC300i()
                    }
                    13 -> {
                        val data = it.data
                    }
                }
            }
        }
    }

    // On every connection-state broadcast, the state of this address is queried. After a
    // DISCONNECTED state it waits 1 s and reconnects only while the bind deadline is still
    // pending, so retries stop once the attempt has succeeded, failed or timed out.
    fun initDeviceStateListener() {
        LiveDataBus.get().with("Notify_ConnectedState", DeviceConnectAction::class.java)
            .observe(this) {
                val deviceConnectState = BleDeviceOperation.getInstance()
                    .deviceConnectState(address)
                info(TAG, "initDeviceStateListener: ${deviceConnectState}")
                when (deviceConnectState) {
                    RxBleConnection.RxBleConnectionState.DISCONNECTED -> {
                        binding.ivCancel.postDelayed({
                            if (bindTimerDisable?.isDisposed() == false) {
                                runOnUiThread {
                                    startConnect()
                                }

                            }
                        }, 1000)
                    }
                    else -> {}
                }
            }
    }




    // Guarded by isBindSuccess so repeated property-3 notifications after success send nothing.
    // Product key and firmware version come from the cached device entry for this address (both
    // null if none is cached). The request then sets preCheck false and noBind true.
    fun bindC300i() {
        info(TAG, "bindC300i: $productKey")
        if (!isBindSuccess) {
            info(TAG, "bindC300i: $productKey $isDestroyed")
            address?.let {
                val deviceInfo = BleDeviceOperation.getInstance().getCynolixDevice(it)
                val productKey = deviceInfo?.productKey
                val firmwareVersion = deviceInfo?.deviceVersion
                viewModel.bindDevice(
                    BindDeviceBean(
                        true,
                        it,
                        loginResult!!.token,
                        loginResult!!.userId,
                        deviceName
                    ).apply {
                        this.productKey = productKey
                        this.preCheck = false
                        this.noBind = true
                        this.firmwareVersion1 = firmwareVersion
                    })
            }

        }
    }

    // Loads every stored binding, clears its current flag and writes the whole list back.
    fun updateDevice() {
        val bindEquipmentInfoDao = DbHelper.getInstance().bindEquipmentInfoDao
        bindEquipmentInfoDao?.let { dao ->
            val currentDeviceList = dao.loadAllBindDevices()
            currentDeviceList.forEach {
                it.isCurrentDevice = false
            }
            dao.updateDevice(currentDeviceList.toMutableList())
        }

    }

    // Asks the device for its Wi-Fi state. The 5-second timer only logs when no answer arrives,
    // and it is not restarted while one is pending.
    fun startGetDeviceInfoTimer() {
        sendDataToDevice(checkWifiState(), address!!)
        isStartCheckWifiState = true
        if (getDeviceInfoDisable?.isDisposed != false) {
            getDeviceInfoDisable =
                Observable.timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Log.i(TAG, "startGetDeviceInfoTimer: 蓝牙数据未返回")
                    }
        }

    }

    // The extra is an array of [name, address, type], e.g. ["Seat", "AA:BB:…", "C06A02A01"]. A
    // null slot keeps the earlier value, and without the extra deviceType stays "C06A01A01" and
    // address stays null.
    fun initDeviceInfo() {
        if (intent.extras?.get("KEY_DeviceInfo") != null) {
            val deviceInfo = intent.extras?.get("KEY_DeviceInfo") as Array<*>
            deviceInfo[2]?.let {
                deviceType = it as String
            }
            deviceInfo[0]?.let {
                deviceName = it as String
            }
            deviceInfo[1]?.let {
                address = it as String
            }
            deviceType.getDeviceNameTagWithSpu().run {
                deviceNameTag = this
                val pageName = "${this}_Connecting_${this}"
                val cName = deviceType.getSearchPageName(pageName)
                // Start and end are logged together, marking only that the connecting page was
                // shown.
                MobclickAgent.onPageStart(cName)
                MobclickAgent.onPageEnd(cName)
                getDevicePicture(deviceType)
                val animFileName = "ble_connect_loading.json"
                info(TAG, "initDeviceInfo: $deviceType")
                // The animation is set inside post so it starts after the view is attached.
                binding.lottieViewConDevice.apply {
                    post {
                        setAnimation(animFileName)
                        playAnimation()
                    }
                }
            }
        }
    }

    // Stores the address before connecting. It then tags the tracked device entry with deviceType
    // so later handling knows the model.
    private fun toConnectedDevice(address: String?) {
        address?.let {
            this.address = it
            BleDeviceOperation.getInstance().connectDevice(it, deviceType)
            BleDeviceOperation.getInstance().deviceMap[it]?.let { device ->
                device.deviceType = deviceType
            }
        }
    }

    // The product picture is loaded only when link configuration has been loaded into DbHelper.
    fun initAnim() {
        if (DbHelper.getInstance().linkConfigBean != null) {
            getDevicePicture(deviceType)?.let {
                binding.ivConnectPrd.loadPicWithPlaceholder(it, deviceType)
            }
        }
    }

    // Connecting view: hides the failure layout, shows the animation and "connecting <name>" text,
    // and marks isConnecting.
    fun showConnect() {
        isConnecting = true

        binding.layoutBleFailed.rlWifiFailed.visibility = View.GONE
        binding.lottieViewConDevice.visibility = View.VISIBLE
        binding.tvConnectDeviceTitle.text = getShowText("device_connecting_tips1") ?: "请勿退出"
        binding.tvConnectDeviceName.text =
            (getShowText("device_connecting_name_1") ?: "正在连接") + " ${deviceName}"
        binding.tvConnectDeviceTitle.visibility = View.VISIBLE
        binding.tvConnectDeviceName.visibility = View.VISIBLE
    }

    // Posts LOG_Wifi_Success on RxBus and then opens the desk screen.
    fun deskBindSuccess() {
        val actionData = ActionData()
        actionData.action = "LOG_Wifi_Success"
        RxBus.getInstance().post(actionData)
        CommonRouterManger.getInstance().navigationActivity("/moudle_desk/DeskDmActivity")
    }

    // Waits 1 s in lifecycleScope, so a destroyed activity cancels the navigation. For
    // C06A02A02/C06A02A01 the target is the manager screen only when the main user has a stature
    // and a non-zero gender. For example, stature 170 with gender 0 goes to FillUserInfoActivity.
    // The result is passed as JSON under KEY_DEVICE.
    fun c300BindSuccess(bean: BindDeviceResultBean?, deviceType: String) {
        lifecycleScope.launch {
            delay(1000)
            val actionData = ActionData()
            actionData.action = "LOG_Wifi_Success"
            RxBus.getInstance().post(actionData)
            val targetActivityPath = if (deviceType == "C06A02A02" || deviceType == "C06A02A01") {
                val dbHelper = DbHelper.getInstance().mainUser
                var path = "/module_xd1pro/FillUserInfoActivity"
                dbHelper?.let {
                    value -> if (value.stature != null) {
                    if (value.gender != 0) {
                        path = "/module_xd1pro/Xd1proManangerActivity"
                    }
                }
                }
                path
            } else {
                "/module_c300i/C300IManagerActivity"
            }
            CommonRouterManger.getInstance()
                .navigationActivityParams(targetActivityPath, Pair("KEY_DEVICE", bean?.toJson()))
        }
    }

    // Marks isBindSuccess and cancels the bind deadline, which also stops DISCONNECTED reconnects.
    // It then vibrates and shows the finished icon in place of the animation.
    fun showConnectedSuccess() {
        val pageName = deviceType.getSearchPageName("${deviceNameTag}_ConnectionSuccess_${deviceNameTag}")
        MobclickAgent.onPageStart(pageName)

        isBindSuccess = true
        unSubscribe(bindTimerDisable)
        startVib(this)
        binding.tvConnectDeviceTitle.text = getShowText("device_connect_tips") ?: "恭喜你！"
        binding.tvConnectDeviceName.text = (deviceName + " " + (getShowText("device_connect_success") ?: "连接成功"))
        binding.ivBleConnectFinish.visibility = View.VISIBLE
        binding.lottieViewConDevice.visibility = View.GONE
        binding.ivBleConnectFinish.postDelayed(Runnable { MobclickAgent.onPageEnd(pageName) }, 100)
    }

    // Lottie fetch hook: a plain GET with a Referer header. The returned result wraps the
    // still-open connection, and IOException propagates to the caller.
    @Throws(IOException::class)
    override fun fetchSync(url: String): LottieFetchResult {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.setRequestProperty("Referer", "example-app")
        connection.setRequestMethod("GET")
        connection.connect()
        return DefaultLottieFetchResult(connection)
    }

    // While connecting, leaving needs confirmation; after a failure the screen just closes.
    fun showExistDialog() {
        if (isConnecting) {
            showMsgDialog(
                this,
                getShowText("device_wifi_exit_warning") ?: getString(R.string.setWifiExistTips),
                getCancelText(this) ?: getString(R.string.cancel),
                getShowText("device_wifi_exit") ?: getString(R.string.setWifiExist)
            ) {
                // After a successful bind, confirming queries Wi-Fi state instead of leaving.
                // Before success, it unpairs and finishes.
                if (isBindSuccess) {
                    binding.ivCancel.postDelayed({
                        startGetDeviceInfoTimer()
                    }, 0)
                } else {
                    BleDeviceOperation.getInstance().unPairDevice(address!!)
                    finish()
                }
            }
        } else {
            finish()
        }
    }

    // Back is routed to the exit dialog, and super.onKeyDown is not called for it.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            disMissProgressDialog()
            showExistDialog()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private val TAG = "ConnectDeviceActivity"
    // 监听蓝牙配对状态与蓝牙音响连接状态的广播接收器
    private var bindReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {

            @SuppressLint("MissingPermission")
            override fun onReceive(context: Context?, intent: Intent?) {
                // Only bond-state and A2DP connection-state actions are handled here.
                val action = intent?.action
                if (action == BluetoothDevice.ACTION_BOND_STATE_CHANGED) {
                    val device =
                        intent!!.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE)!! as BluetoothDevice
                    device.address
                    // A missing bond-state extra reads as -1 and matches no branch.
                    when (val bond = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1)) {
                        // BOND_NONE while classicTimer is pending counts as a failed classic
                        // pairing. Like a new A2DP connection, it stops classicTimer and queries
                        // Wi-Fi state 1.5 s later.
                        BluetoothDevice.BOND_NONE -> {
                            if (classicTimer?.isDisposed == false && address != null) {
                                showCenterToast(getShowText("device_connect_classic_failed") ?: "蓝牙音响连接失败")
                                disMissProgressDialog()
                                unSubscribe(classicTimer)
                                binding.ivCancel.postDelayed({
                                    startGetDeviceInfoTimer()
                                }, 1500)
                            }
                            Log.d("bind", "BOND_BONDED 配对失败")
                        }
                        BluetoothDevice.BOND_BONDING -> {
                            Log.d("bind", "BOND_BONDING 正在配对")
                        }
                        BluetoothDevice.BOND_BONDED -> {
                            Log.d("bind", "BOND_BONDED 配对成功")
                        }
                    }
                }else if (action == BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED) {
                    info(TAG, "onReceive: ACTION_CONNECTION_STATE_CHANGED")
                    // A missing extra reads as 0. Only a change into CONNECTED from any other
                    // state counts as a new audio connection.
                    val prevState = intent!!.getIntExtra(BluetoothA2dp.EXTRA_PREVIOUS_STATE, 0)
                    val state = intent.getIntExtra(BluetoothA2dp.EXTRA_STATE, 0)
                    @SuppressLint("MissingPermission", "LongLogTag")
                    val device = intent.getParcelableExtra<Parcelable>(BluetoothDevice.EXTRA_DEVICE) as BluetoothDevice
                    // Ends the classic pairing wait and queries Wi-Fi state after 1.5 s, the same
                    // follow-up as the BOND_NONE failure.
                    if (prevState != BluetoothA2dp.STATE_CONNECTED && state == BluetoothA2dp.STATE_CONNECTED) {
                        info(TAG, "onReceive: 已连接 ${device.address}")
                        showCenterToast(getShowText("device_connect_classic_success") ?: "蓝牙音响连接成功")
                        disMissProgressDialog()
                        unSubscribe(classicTimer)
                        binding.ivCancel.postDelayed({
                            startGetDeviceInfoTimer()
                        }, 1500)
                    } else if (prevState != BluetoothA2dp.STATE_DISCONNECTED && state == BluetoothA2dp.STATE_DISCONNECTED) {
                        // Disconnect is only logged; the flow does not change.
                        info(TAG, "onReceive: 已断开" + device.address)
                    }
                }
            }
        }
}
