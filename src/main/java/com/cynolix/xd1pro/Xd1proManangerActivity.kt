/*
 * Drives the control screen for one desk of type Xd1ProDevice: it shows the desk's height,
 * connection state, child lock, sitting reminder and light mode, and sends height commands over
 * BLE. The device record arrives as JSON in the launching intent. The height presets come from the
 * local database and are drawn as a row of icon-plus-progress items. Device notifications arrive
 * through showNotifyData and are routed by siid and piid. Those handlers update currentHeight, the
 * selected and changed preset indices and the device object's height-change flag, and the tap,
 * long-press and release handlers read the same state. Raw heights are integers scaled by 1000
 * (72000 shows as 72).
 */
package com.cynolix.xd1pro

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.polidea.rxandroidble2.RxBleConnection
import com.tencent.mmkv.MMKV
import com.cynolix.common.databinding.LayoutTitleBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.XD1PROSIID
import com.cynolix.smart.ble.Xd1ProDevice
import com.cynolix.smart.ble.changeHeight
import com.cynolix.smart.ble.enableXd1Lock
import com.cynolix.smart.ble.heightMode
import com.cynolix.smart.ble.setModeHeight
import com.cynolix.smart.ble.switchHeightMode
import com.cynolix.smart.ble.xd1Lock
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.dmDialog.ForceUpdateDialog
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeskMode
import com.cynolix.smart.entiy.DeskModeBean
import com.cynolix.smart.entiy.DeskModeList
import com.cynolix.smart.entiy.DeviceConnectAction
import com.cynolix.smart.entiy.ResetDeviceBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.cmToInch
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getConfirmText
import com.cynolix.smart.utils.getDeviceShowName
import com.cynolix.smart.utils.getResourcesImageArray
import com.cynolix.smart.utils.getShowHeightString
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setUserCheckedChangeListener
import com.cynolix.smart.utils.showDmDialog
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.utils.showTitleDialog
import com.cynolix.smart.utils.startVib
import com.cynolix.xd1pro.databinding.ActivityXdiproManangerBinding
import com.cynolix.xd1pro.dialog.Xd1LockDialog
import com.cynolix.xd1pro.dialog.Xd1ProDmSitReminderDialog
import com.cynolix.xd1pro.light.XD1PROLightSettingDialog
import com.cynolix.xd1pro.utils.checkLimitHeight
import com.cynolix.xd1pro.view.HeightProgressView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ARouter route for this screen; callers must put the device JSON under "KEY_DEVICE" because
 * initDeviceInfo parses it before anything else reads bindDeviceResultBean.
 */
@Route(path = "/module_xd1pro/Xd1proManangerActivity")
class Xd1proManangerActivity : BaseActivity<ActivityXdiproManangerBinding>(ActivityXdiproManangerBinding::inflate),
    View.OnLongClickListener,
    View.OnTouchListener {

    /**
     * Assigned in initDeviceInfo from the intent and refreshed from the database in
     * updateDeviceName; its macAddress is the key for every BLE lookup and command on this screen.
     */
    lateinit var bindDeviceResultBean: BindDeviceResultBean
    private val TAG = "Xd1proManangerActivity"
    /**
     * Height presets parsed from the device's customDeskModeJson; list index i matches child i of
     * heightView and progressBarView and preset number i + 1 on the device.
     */
    private var deskModeList: DeskModeList? = null

    /**
     * Created once by showOtaData and reused for later update prompts, so repeated version checks
     * never stack dialogs.
     */
    private var forceDialog: ForceUpdateDialog? = null

    // 高度变化了 toast 提示弹窗
    private var heightToastDialog: ConfirmPopupView? = null
    /**
     * Per-device switch, read from user MMKV under "KEY_HEIGHT_TOAST_SAVE" plus the MAC and
     * defaulting to true; showHeightToast does nothing while it is false.
     */
    private var heightToastEnable = false

    /**
     * When a screen started through this launcher returns, the name, preset list, preset selection
     * and toast switch are reloaded, since any of them may have been edited there.
     */
    @get:JvmName("launchSettingGet")
    val launchSetting = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateDeviceName()
        updateHeightData()
        selectedHeightMode()
        getUserDataMMkv()?.let { mmkv ->
            heightToastEnable = mmkv.decodeBool(
                "KEY_HEIGHT_TOAST_SAVE" + bindDeviceResultBean.macAddress, true
            )
        }
    }
    /**
     * Holds the sitting-reminder, light and lock rows, filled by initStateView.
     */
    private val stateViewArray: ArrayList<View> = arrayListOf()
    /**
     * Last raw height from the device, scaled by 1000; the initial 72 is only a placeholder until
     * initDeviceInfo or a piid 13 notification replaces it.
     */
    private var currentHeight = 72
    /**
     * Preset icons and progress bars, filled in the same order by showHeightModeData and cleared
     * together in addHeightView so indices stay parallel to deskModeList.
     */
    private val heightView: ArrayList<ImageView> = arrayListOf()
    private val progressBarView: ArrayList<HeightProgressView> = arrayListOf()

    // 还未松开前选中的位置
    private var selectedPosition: Int = -1

    /**
     * Index of the preset whose progress bar was full when the desk last stopped, or -1;
     * showHeightToast uses it to decide which preset to offer saving into.
     */
    private var changePosition: Int = -1
    lateinit var titleBind: LayoutTitleBinding
    /**
     * The title bar is bound from the same root view as the main binding, so it must exist before
     * init sets its cancel listener and updateDeviceName writes the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBind = LayoutTitleBinding.bind(binding.root)
        init()
    }

    /**
     * Wires up the whole screen. initDeviceInfo must run before updateDeviceName and the click
     * listeners, because they all dereference the lateinit bindDeviceResultBean.
     */
    fun init() {
        // The layout's original top margins are captured first, because updateDeskHeight (reached
        // from initDeviceInfo) computes every new margin relative to these base values.
        deskTopMargin = (binding.ivZ1.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        heightTopMargin = (binding.tvDmHeight.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        initHeightMode()
        initStateView()
        // 获取设备信息
        initDeviceInfo()
        // 更新设备名字
        updateDeviceName()
        titleBind.ivCancel.setSafeListener {
            finish()
        }
        // Opens the settings screen with a ResetDeviceBean built from the stored login token; the
        // non-null assertions throw if no login result is saved in MMKV.
        binding.ivToMore.setSafeListener {
            // 进入设置页面
            val user = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
            val bean = ResetDeviceBean(bindDeviceResultBean.equipmentId, user!!.token!!, user.userId!!)
            ARouter.getInstance().build("/module_xd1pro/Xd1proSettingActivity").withObject("KEY", bean)
                .withObject("KEY_DEVICE", bindDeviceResultBean).navigation()
        }
        initSitAlert()
        initLight()
        initLock()
        initHeightButton()
        // When unit 1 (inches) is chosen, the height label gets a 30dp left padding and no right
        // padding.
        if (MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) == 1) {
            binding.tvDmHeight.setPadding(
                ScreenUtils.dip2px(this, 30f),
                binding.tvDmHeight.paddingTop,
                ScreenUtils.dip2px(this, 0f),
                binding.tvDmHeight.paddingBottom
            )
        }
    }

    /**
     * Each arrow handles both gestures: a long press drives continuous movement through
     * onLongClick/onTouch, and a short tap jumps to a fixed preset through onHeightItemClick.
     */
    fun initHeightButton() {
        binding.ivHeightRise.setOnLongClickListener(this)
        binding.ivHeightRise.setOnTouchListener(this)
        binding.ivHeightDecline.setOnLongClickListener(this)
        binding.ivHeightDecline.setOnTouchListener(this)
        // 点击
        binding.ivHeightRise.setSafeListener {
            // settingValue is 1-based, so subtracting 1 gives the deskModeList index; the rise
            // arrow selects the CUSTOM_MODE preset and the decline arrow the SIT_MODE preset.
            onHeightItemClick(HeightMode.CUSTOM_MODE.settingValue - 1)
        }
        // 点击
        binding.ivHeightDecline.setSafeListener {
            onHeightItemClick(HeightMode.SIT_MODE.settingValue - 1)
        }
    }

    // RGB灯效
    fun initLight() {
        binding.layoutLight.tvTitle.text = getShowText("device_desk_light_title") ?: "RGB灯效"
        binding.layoutLight.tvSub.text = getShowText("device_desk_light_sub") ?: "快速切换RGB灯光效果"
        binding.layoutLight.root.setSafeListener {
            showLightDialog()
        }
    }


    // 久坐提醒
    fun initSitAlert() {
        // 显示数据
        binding.layoutSitAlert.tvTitle.text = getShowText("device_sedentary") ?: "久坐提醒"
        binding.layoutSitAlert.tvSub.text =
            getShowText("device_desk_sedentary_sub") ?: "到达定时时间，蜂鸣器响5声，手控器自动唤醒"
        binding.layoutSitAlert.root.setSafeListener {
            showSitAlertDialog()
        }
    }

    fun initHeightMode() {
    }

    /**
     * The mask's empty click listener consumes taps, so while the mask is visible (disconnected)
     * the controls under it cannot be used.
     */
    fun initStateView() {
        stateViewArray.add(binding.layoutSitAlert.root)
        stateViewArray.add(binding.layoutLight.root)
        stateViewArray.add(binding.layoutLock.root)
        // 遮罩
        binding.viewMask.setSafeListener { }
    }

    /**
     * Set by onLongClick and cleared on release in onTouch, so only a long press, not a plain tap,
     * sends the stop command.
     */
    private var isLongClick = false


    /**
     * Handles desk-info properties by piid: 11 sets the sitting-reminder label, 9 the lock
     * checkbox, 13 the live height, 18 the run state and 4 the height mode; other piids are
     * ignored and null data skips the branch.
     */
    fun showSitReminderValue(c300NotifyData: C300_NOTIFY_DATA) {
        when (c300NotifyData.piid) {
            11 -> {
                c300NotifyData.data?.let {
                    val boolean = it as Boolean
                    getShowText(
                        if (boolean) "common_open" else "common_closed",
                        binding.layoutSitAlert.btContent.context
                    )?.let { text ->
                        binding.layoutSitAlert.btContent.text = text
                    }
                }
            }

            9 -> {
                c300NotifyData.data?.let {
                    binding.layoutLock.checkboxSysNotify.isChecked = it as Boolean
                }
            }

            13 -> {
                c300NotifyData.data?.let {
                    // The data is cast to Int, so piid 13 must carry an Int or this throws
                    // ClassCastException.
                    currentHeight = it as Int
                    val show =
                        if (MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) == 1) {
                            // In inches the value is floored to one decimal, e.g. 72960 gives
                            // 72.9; in cm it stays unrounded, e.g. 72.96.
                            BigDecimal(currentHeight / 1000.0).setScale(1, RoundingMode.FLOOR).toFloat()
                        } else {
                            currentHeight / 1000f
                        }
                    info(TAG, "showSitReminderValue: $currentHeight $show")
                    binding.tvDmHeight.text = getShowHeightString(show)
                    // The desk images are moved by the truncated display value, so 72.9 positions
                    // the images as 72.
                    updateDeskHeight(show.toInt())
                    val cynolixDevice = BleDeviceOperation.getInstance().getCynolixDevice(
                        bindDeviceResultBean.macAddress
                    )
                    if (cynolixDevice is Xd1ProDevice) {
                        // The label is replaced by "RST..." when the device's rstValue is 1,
                        // overriding the height text set just above.
                        if (cynolixDevice.rstValue == 1) {
                            binding.tvDmHeight.text = "RST..."
                        }
                        // Each height update advances the progress bar of a running preset move,
                        // or resyncs the selection when no move is running.
                        isInHeightMode(currentHeight)
                        info(TAG, "showSitReminderValue: 高度模式" + cynolixDevice.heightMode)
                    }
                }
            }

            // The value 1 is only logged; any other value is handled as the desk having stopped.
            18 -> {
                c300NotifyData.data?.let {
                    if (it == 1) {
                        info(TAG, "属性获取 系统运行状态 开始 选中模式: ${changePosition}")
                    } else {
                        info(TAG, "属性获取 系统运行状态 停止 选中模式: ${changePosition}")
                        // 变化了
                        if (getXD1PRODevice()?.heightMode == 0) {
                            showHeightToast()
                        }
                        // The save prompt shown just above uses the previous changePosition; the
                        // index is recomputed only afterwards, as the last preset whose bar reads
                        // exactly 1, or -1 when none does.
                        changePosition = -1
                        progressBarView.forEachIndexed { index, progressBar ->
                            if (progressBar.progress == 1f) {
                                changePosition = index
                            }
                        }
                        info(TAG, "属性获取 选中模式: ${changePosition}")
                    }
                }
            }

            // The data is a 1-based preset number, hence the subtraction before it is used as a
            // list index.
            4 -> {
                c300NotifyData.data?.let {
                    // 高度模式
                    info(
                        TAG, "属性获取:高度模式 ${c300NotifyData.data} ${c300NotifyData.funCode}"
                    )
                    // When funCode is 9, the reported preset gets the pause icon and every bar is
                    // reset, since a move toward it has started.
                    if (c300NotifyData.funCode == 9) {
                        selectedPosition = c300NotifyData.data as Int - 1
                        // 点击了高度
                        setHeightViewRes(selectedPosition, true)
                        // 恢复
                        progressBarView.forEach {
                            it.progress = 0f
                            it.postInvalidate()
                        }
                    } else {
                        // For any other funCode only changePosition is recomputed from the full
                        // bar, and the icons are left unchanged.
                        changePosition = -1
                        progressBarView.forEachIndexed { index, progressBar ->
                            if (progressBar.progress == 1f) {
                                changePosition = index
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes notifications by service id, so identical piid numbers mean different things in each
     * of the three handlers.
     */
    override fun showNotifyData(c300NotifyData: C300_NOTIFY_DATA) {
        when (c300NotifyData.siid) {
            C300SIID.SIID_DEVICE_INFO.siidValue -> showDeviceInfo(c300NotifyData)
            XD1PROSIID.SIID_DESK_INFO.siidValue -> showSitReminderValue(c300NotifyData)
            C300SIID.SIID_Ambient_Light.siidValue -> showAmbientLightData(c300NotifyData)
        }
    }

    /**
     * The light mode is shown only for piid 4 with a non-null value array; data is then cast to
     * Int.
     */
    private fun showAmbientLightData(data: C300_NOTIFY_DATA) {
        if (data.dataValueArray != null && data.piid == 4) {
            val lightMode = data.data as Int
            showLightMode(lightMode)
        }
    }

    /**
     * Any non-null piid 4 value cancels the preset move locally; piid 22 is only logged.
     */
    fun showDeviceInfo(c300NotifyData: C300_NOTIFY_DATA) {
        when (c300NotifyData.piid) {
            4 -> {
                c300NotifyData.data?.let {
                    stopHeightMode()
                }

            }

            22 -> {
                c300NotifyData.data?.let {
                    info(TAG, "showDeviceInfo: RST $it")
                }
            }
        }
    }

    /**
     * Clears the device's height-change flag and the pending selection, so later height updates
     * take the resync path in isInHeightMode.
     */
    fun stopHeightMode() {
        // 关闭高度模式
        setEnableHeightMode(false)
        selectedPosition = -1
    }

    /**
     * Reloads the bean from the database by equipmentId, so a rename made on the settings screen
     * appears in the title. The !! throws if the row is missing.
     */
    fun updateDeviceName() {
        if (bindDeviceResultBean == null) return
        val bindEquipmentInfoDao = DbHelper.getInstance().bindEquipmentInfoDao
        bindDeviceResultBean = bindEquipmentInfoDao?.queryDevice(bindDeviceResultBean.equipmentId)!!
        if (bindDeviceResultBean == null) return
        getDeviceShowName(bindDeviceResultBean, this)?.let {
            titleBind.tvHistoryTitle.text = it
        }
    }

    /**
     * Gives other code a reference to the same launcher, so screens they start also trigger the
     * refresh in launchSetting.
     */
    fun getLaunchSetting(): ActivityResultLauncher<Intent> {
        return launchSetting
    }

    /**
     * Last connection state drawn, used by showConnectionStateView to skip identical redraws.
     */
    private var lastState: String? = null

    /**
     * Parses the intent extra into bindDeviceResultBean. It then draws the stored connection
     * state, starts the bind-state check, connection-state observer and device listeners, and, for
     * an Xd1ProDevice, seeds the UI from the values cached on the device object.
     */
    fun initDeviceInfo() {
        bindDeviceResultBean = Gson().fromJson(intent?.getStringExtra("KEY_DEVICE"), BindDeviceResultBean::class.java)
        bindDeviceResultBean.let {
            // For this one spu value, the three desk layer images are swapped for their xd1
            // variants.
            if (it.spu == "C06A02A01") {
                binding.ivZ1.setImageResource(R.drawable.de_z_1_xd1)
                binding.ivZ2.setImageResource(R.drawable.de_z_2_xd1)
                binding.ivZ3.setImageResource(R.drawable.de_z_3_xd1)
            }
            // 高度变化时 toast 提示
            getUserDataMMkv()?.let { mmkv ->
                heightToastEnable = mmkv.decodeBool(
                    "KEY_HEIGHT_TOAST_SAVE" + bindDeviceResultBean.macAddress, true
                )
            }

            val macAddress = it.macAddress

            val cynolixDevice = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
            val deviceState = BleDeviceOperation.getInstance().deviceState(macAddress)
            // Drawn once from the current state before the observer starts, so the screen is
            // correct even if no state event arrives.
            showConnectionStateView((deviceState.toString()))
            // 在线状态
            toCheckDeviceBindState(macAddress)
            // 连接状态
            listenerDeviceState(macAddress)
            // 监听
            initC300DeviceListener(macAddress)

            when (cynolixDevice) {
                is Xd1ProDevice -> {
                    // 初始化基础数据
                    val deviceState = cynolixDevice.deviceState
                    val enableSet = cynolixDevice.sitReminderEnable
                    val enableDeskLockSet = cynolixDevice.deskLockEnable
                    val currentHeight = cynolixDevice.currentHeight
                    val lightMode = cynolixDevice.lightMode
                    val heightMode = cynolixDevice.heightMode

                    showLightMode(lightMode)
                    // 久坐提醒
                    getShowText(
                        if (enableSet) "common_open" else "common_closed",
                        binding.layoutSitAlert.btContent.context
                    )?.let { text ->
                        binding.layoutSitAlert.btContent.text = text
                    }
                    // 儿童锁定
                    binding.layoutLock.checkboxSysNotify.isChecked = enableDeskLockSet
                    // Same unit handling as piid 13: floor to one decimal in inches, unrounded in
                    // cm.
                    val show =
                        if (MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) == 1) {
                            BigDecimal(currentHeight / 1000.0).setScale(1, RoundingMode.FLOOR).toFloat()
                        } else {
                            currentHeight / 1000f
                        }
                    // A hardware layer and a post are used because the 5-degree Y rotation with a
                    // pivot at the top edge and a camera distance needs the view to be laid out;
                    // the text is set inside the same post.
                    binding.tvDmHeight.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                    binding.tvDmHeight.post {
                        binding.tvDmHeight.cameraDistance = 1000f
                        binding.tvDmHeight.rotationY = 5f
                        binding.tvDmHeight.pivotY = 0f
                        binding.tvDmHeight.text = getShowHeightString(show)
                    }
                    // Presets are loaded and drawn before selectedHeightMode, because that method
                    // marks a preset only if its progress bar already exists.
                    updateHeightData()
                    updateDeskHeight(show.toInt())
                    selectedHeightMode()
                }
            }
        }
    }

    /**
     * Looks up the device row by MAC address and, if it has a preset JSON, parses it and rebuilds
     * the preset row. Without JSON the existing list and views stay unchanged.
     */
    fun updateHeightData() {
        val deviceBean = DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(bindDeviceResultBean.macAddress!!)
        deviceBean?.let {
            if (it.customDeskModeJson != null) {
                // JSON that serialises to the text "null" is skipped as well, so a stored null
                // literal does not clear the preset row.
                if (it.customDeskModeJson.toString() != "null") {
                    deskModeList =
                        gson(true).fromJson<DeskModeList>(
                            it.customDeskModeJson,
                            object : TypeToken<DeskModeList>() {}.type
                        )
                    addHeightView(deskModeList)
                }
                info(TAG, "updateHeightData: ${it.customDeskModeJson}")
            }
        }
    }

    /**
     * Every connection event from LiveDataBus, whichever device it concerns, triggers a fresh read
     * of this device's state; the observer is tied to the activity lifecycle.
     */
    fun listenerDeviceState(macAddress: String?) {
        LiveDataBus.get().with("Notify_ConnectedState", DeviceConnectAction::class.java).observe(this) {
            // 连接状态变化
            val realtimeState = BleDeviceOperation.getInstance().deviceState(macAddress).toString()
            // 切换显示
            showConnectionStateView(realtimeState)
        }
    }

    /**
     * Shows connected, connecting or disconnected. Only CONNECTED hides the mask and turns the
     * label white; connecting and disconnected both leave the mask up and the label grey
     * (#6A7178).
     */
    fun showConnectionStateView(realtimeState: String) {
        // Repeated states return early, so frequent bus events do not redraw the same state.
        if (lastState != null && realtimeState == lastState) {
            return
        }
        lastState = realtimeState
        val isConnected = realtimeState == RxBleConnection.RxBleConnectionState.CONNECTED.toString()
        info(TAG, "showConnectionStateView: $isConnected")
        // The mask is at 60% opacity while not connected, dimming the controls it blocks.
        val alpha = if (isConnected) 1f else 0.6f
        val color = Color.parseColor("#6A7178")
        binding.viewMask.alpha = alpha
        val (i, text) = if (isConnected) {
            binding.viewMask.visibility = View.GONE
            com.cynolix.common.R.drawable.tp_bluetooth_hover to (getShowText("device_connected") ?: "已连接")
        } else {
            binding.viewMask.visibility = View.VISIBLE
            com.cynolix.common.R.drawable.tp_bluetooth_disconnect to if (realtimeState == RxBleConnection.RxBleConnectionState.CONNECTING.toString()) {
                (getShowText("device_connecting") ?: "正在连接...")
            } else {
                (getShowText("device_disconnected") ?: "未连接")
            }
        }
        binding.tvDisconnect.text = text
        binding.ivConnectStates.setImageResource(i)
        binding.tvDisconnect.setTextColor(if (isConnected) Color.WHITE else color)
    }


    /**
     * Toggling the lock checkbox sends the enable or disable command with the xd1Lock property.
     * While it is checked, taps and long presses on height controls open the lock dialog instead
     * of moving the desk.
     */
    fun initLock() {
        // 儿童锁定
        binding.layoutLock.tvTitle.text = getShowText("device_desk_child_lock_title") ?: "儿童锁"
        binding.layoutLock.tvSub.text = getShowText("device_desk_child_sub") ?: "锁定后智能电竞桌不可升降"
        binding.layoutLock.checkboxSysNotify.setUserCheckedChangeListener { stat ->
            info(TAG, "initLock: $stat")
            enableXd1Lock(stat).run {
                sendDataToDevice(bindDeviceResultBean.macAddress, this, xd1Lock)
            }
        }
    }

    /**
     * Removes the last child of the view's parent tagged "mask" plus the view id; removeView does
     * nothing when no such child exists.
     */
    fun removeMask(view: View) {
        // 遮罩
        val maskTag = "mask" + view.id
        val findViewWithTag = (view.parent as ViewGroup).children.lastOrNull { it.tag == maskTag }
        (view.parent as ViewGroup).removeView(findViewWithTag)
    }

    fun addMask(view: View) {
    }

    /**
     * Opens the sitting-reminder dialog for this device's MAC.
     */
    fun showSitAlertDialog() {
        bindDeviceResultBean?.let {
            Xd1ProDmSitReminderDialog(this).apply {
                macAddress = (it.macAddress)
                dismissWith {
                    val enableSet = sitEnable
                }
            }.let { dialog ->
                showDmDialog(this, dialog)
            }
        }
    }

    /**
     * The light dialog is told it was opened from this page and gets the device MAC before it is
     * shown.
     */
    fun showLightDialog() {
        XD1PROLightSettingDialog(this).apply {
            setFromDmPage(true)
            bindDeviceResultBean?.let {
                macAddress = it.macAddress
            }
        }.showDragDialog()
    }

    /**
     * Shown whenever a height action is tried while the child lock is checked.
     */
    fun showLockDialog() {
        Xd1LockDialog(this).apply {
            this.macAddress = bindDeviceResultBean?.macAddress
        }.showDragDialog()
    }

    /**
     * Light modes 1 to 3 map to their effect names; any other value, including 0, shows the
     * monochrome label.
     */
    fun showLightMode(lightMode: Int) {
        binding.layoutLight.btContent.text = when (lightMode) {
            1 -> getShowText("device_desk_color_water") ?: "七色流水"
            2 -> getShowText("device_desk_color_breath") ?: "七色呼吸"
            3 -> getShowText("device_desk_color_music") ?: "音乐律动"
            else -> getShowText("device_light_monochromatic_mode") ?: "单色模式"
        }
    }

    /**
     * Builds one setModeHeight command per preset, numbering presets from 1 and scaling the
     * whole-number height by 1000, e.g. 95.6 becomes preset n at 95000. The commands are queued
     * through offerValue. The !! throws for a null bean even when the list is empty.
     */
    fun setHeightToDevice(bindDeviceResultBean: BindDeviceResultBean?) {
        val list = arrayListOf<ByteArray>()
        bindDeviceResultBean?.customDeskModeJson?.let {
            gson(true).fromJson<DeskModeList>(it, object : TypeToken<DeskModeList>() {}.type)?.let {
                it.forEachIndexed { index, deskMode ->
                    info(TAG, "setHeightToDevice: ${deskMode.setHeight}")
                    list.add(setModeHeight(index + 1, deskMode.setHeight.toInt() * 1000))
                }
            }
        }
        BleDeviceOperation.getInstance().offerValue(list, bindDeviceResultBean!!.macAddress)
    }

    /**
     * Maps height 71..117 onto 0..1 and lifts the three desk images by up to 30dp from their
     * original margin. For example 94 gives (94-71)/46 = 0.5, so they rise by 15dp. Values outside
     * the range are clamped.
     */
    fun updateDeskHeight(currentHeight: Int) {
        // 例如高度从71到117，计算移动比例
        val heightRange = 46 // 117 - 71
        val moveRange = ScreenUtils.dip2px(this, 30f) // 最大移动30dp
        // 计算当前高度对应的移动偏移量（0~1之间）
        val progress = ((currentHeight - 71) / heightRange.toFloat()).coerceIn(0f, 1f)
        // 计算最终的 Y 偏移量
        val targetY = deskTopMargin - moveRange * progress
        // 应用偏移
        val layoutParams = (binding.ivZ1.layoutParams as RelativeLayout.LayoutParams)
        val layoutParams2 = (binding.ivZ2.layoutParams as RelativeLayout.LayoutParams)
        val layoutParams3 = (binding.ivZ3.layoutParams as RelativeLayout.LayoutParams)
        val layoutParams4 = (binding.tvDmHeight.layoutParams as RelativeLayout.LayoutParams)
        layoutParams.topMargin = targetY.toInt()
        layoutParams2.topMargin = targetY.toInt()
        layoutParams3.topMargin = targetY.toInt()
        // The height label follows the images but keeps its own original offset added on top.
        layoutParams4.topMargin = targetY.toInt() + heightTopMargin
        binding.ivZ1.layoutParams = layoutParams
        binding.ivZ2.layoutParams = layoutParams2
        binding.ivZ3.layoutParams = layoutParams3
    }

    /**
     * Original top margins captured in init; both stay 0 until then.
     */
    private var deskTopMargin = 0

    private var heightTopMargin = 0

    /**
     * Returning true consumes the long press, so no click fires for it; the movement command is
     * sent once here and stopped on release in onTouch.
     */
    override fun onLongClick(v: View?): Boolean {
        isLongClick = true
        when (v?.id) {
            R.id.ivHeightDecline -> startHeightTimer(1)
            R.id.ivHeightRise -> startHeightTimer(0)
        }
        return true
    }

    /**
     * Mode 0 rises and anything else declines; the lock check comes first so a locked desk never
     * receives a movement command.
     */
    fun startHeightTimer(mode: Int) {
        if (binding.layoutLock.checkboxSysNotify.isChecked) {
            showLockDialog()
            return
        }
        if (mode == 0) {
            rise()
        } else {
            decline()
        }

    }

    fun decline() {
        info(TAG, "decline: ")
        // checkLimitHeight receives the height in whole units. Any non-empty result blocks the
        // down command; the height-mode flag is cleared either way.
        if (TextUtils.isEmpty(checkLimitHeight(1, currentHeight / 1000, this))) {
            sendDataToDevice(bindDeviceResultBean?.macAddress, changeHeight(2))
        }
        // A manual move cancels any preset move in progress, so isInHeightMode stops tracking its
        // bar.
        stopHeightMode()
    }

    fun rise() {
        info(TAG, "rise: ")
        // Same limit check as decline but for direction 0; the up command is changeHeight(1).
        if (TextUtils.isEmpty(checkLimitHeight(0, currentHeight / 1000, this))) {
            sendDataToDevice(bindDeviceResultBean?.macAddress, changeHeight(1))
        }
        stopHeightMode()
    }

    /**
     * Returning false lets the view keep handling the touch, so clicks and long presses are still
     * detected. Release or cancel after a long press sends changeHeight(0) unless the lock is
     * checked.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isLongClick) {
                    if (!binding.layoutLock.checkboxSysNotify.isChecked) {
                        sendDataToDevice(bindDeviceResultBean?.macAddress, changeHeight(0))
                    }
                    isLongClick = false
                }
            }
        }
        return false
    }

    /**
     * Weight-1 filler of zero width, so the spaces share the free width of the row evenly.
     */
    fun getSpace(): Space {
        val space = Space(this)
        val params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        params.weight = 1f
        space.layoutParams = params
        return space
    }

    /**
     * Rebuilds the preset row from scratch. With n presets it adds n + 1 spaces around them, so
     * presets are evenly spaced; a null or empty list leaves a single space.
     */
    fun addHeightView(deskModeList: DeskModeList?) {
        binding.llHeightMode.removeAllViews()
        heightView.clear()
        progressBarView.clear()
        deskModeList?.forEachIndexed { index, deskMode ->
            binding.llHeightMode.addView(getSpace())
            val view = View.inflate(this, R.layout.item_dm_height_mode, null)
            showHeightModeData(deskMode, view, index)
            binding.llHeightMode.addView(view)
        }
        binding.llHeightMode.addView(getSpace())
    }

    /**
     * Picks a preset's icon by its iconPos from the xd1_height_imgIds array. Auto presets use a
     * fixed drawable for iconPos 0 and another for the rest, and isClick overrides both with the
     * pause icon. Nothing changes when the index is out of range.
     */
    fun setHeightViewRes(index: Int, isClick: Boolean) {
        val imageView = heightView.getOrNull(index)
        val deskMode = deskModeList?.getOrNull(index)
        if (deskMode != null) {
            val img = deskMode.iconPos
            val isAuto = deskMode.isAuto
            var resId = getResourcesImageArray(R.array.xd1_height_imgIds)?.getOrNull(img)
            if (isAuto) {
                resId = if (img == 0) {
                    R.drawable.de_z_lv3
                } else {
                    R.drawable.de_z_homefoot
                }
            }
            if (isClick) {
                resId = R.drawable.round_pause_24
            }
            if (resId != null) {
                imageView?.setImageResource(resId)
            }
        }
    }

    private var lastSelectedMode: Int = -1

    /**
     * Registers the item's icon and bar in the shared lists before setHeightViewRes runs, because
     * that method looks the icon up by index. Tapping the item selects that preset.
     */
    fun showHeightModeData(deskMode: DeskMode, view: View, index: Int) {
        val ivHeightIc = view.findViewById<ImageView>(R.id.ivHeightIc)
        val tvHeight = view.findViewById<TextView>(R.id.tvDmHeightValue)
        val progressBar = view.findViewById<HeightProgressView>(R.id.progressBar)
        heightView.add(ivHeightIc)
        progressBarView.add(progressBar)
        val height = deskMode.custom
        setHeightViewRes(index, false)
        tvHeight.text = getShowHeightString(height).toString()
        view.setSafeListener {
            onHeightItemClick(index)
        }
    }

    /**
     * A second tap on the selected preset stops the desk, unless the desk already stands at that
     * preset. A new preset clears the old state, records the start height and sends the target
     * height together with the mode switch.
     */
    fun onHeightItemClick(position: Int) {
        if (binding.layoutLock.checkboxSysNotify.isChecked) {
            showLockDialog()
            return
        }
        if (selectedPosition == position) {
            // 已处于该模式高度时不处理
            val mode = deskModeList?.getOrNull(selectedPosition)
            // isSelectedHeightMode compares the rounded current height with setHeight, so a repeat
            // tap after arrival is ignored instead of sending a stop.
            if (mode != null && isSelectedHeightMode(mode, currentHeight)) {
                return
            }
            clearClickState()
            selectedPosition = -1
            sendDataToDevice(bindDeviceResultBean?.macAddress, changeHeight(0))
            setEnableHeightMode(false)
            info(TAG, "onHeightItemClick: 停止高度")
            return
        }
        // Resets all icons and bars and sets selectedPosition to -1 before the new position is
        // stored.
        clearClickState()
        selectedPosition = position
        val mode = deskModeList?.getOrNull(position)
        // If the whole current height already equals the preset's custom value, the bar is filled
        // at once and no height-mode tracking starts.
        if (mode != null && currentHeight / 1000 == mode.custom) {
            progressBarView.getOrNull(selectedPosition)?.apply {
                progress = 1f
                postInvalidate()
            }
        } else {
            setEnableHeightMode(true)
            setHeightViewRes(selectedPosition, true)
        }
        info(TAG, "onHeightItemClick: 切换高度")
        // isInHeightMode measures progress from this start height.
        getXD1PRODevice()?.startHeight = currentHeight / 1000
        // 写入数据
        val switchHeightMode = switchHeightMode(position + 1)
        // The !! throws when the position has no preset in deskModeList, even though the device
        // has already been told the move started.
        var targetHeight = (mode?.setHeight!! * 1000).toInt()
        info(TAG, "onHeightItemClick:${mode.custom} $targetHeight")
        // The target is clamped to 70000..117000; e.g. a setHeight of 120 becomes 117000 before it
        // is sent.
        targetHeight = targetHeight.coerceIn(70000, 117000)
        sendDataToDevice(bindDeviceResultBean?.macAddress, setModeHeight(position + 1, targetHeight), switchHeightMode, heightMode)
    }

    /**
     * Restores every preset icon and empties every bar; it also resets selectedPosition.
     */
    fun clearClickState() {
        selectedPosition = -1
        deskModeList?.forEachIndexed { index, _ ->
            setHeightViewRes(index, false)
        }
        progressBarView.forEach {
            it.progress = 0f
            it.postInvalidate()
        }
    }

    /**
     * While a preset move is running, progress = |start - current| / |start - target|. For example
     * start 72, target 100 and current 86 give 14/28 = 0.5. Otherwise the bars are cleared and the
     * selection is rederived from the height.
     */
    fun isInHeightMode(currentHeight: Int) {
        info(TAG, "isInHeightMode: $enableHeightMode")
        if (enableHeightMode) {
            // The !! throws if the device object is gone, so this path relies on getXD1PRODevice
            // still returning the device.
            val heightMode = getXD1PRODevice()?.heightMode!!
            val deskMode = deskModeList?.getOrNull(heightMode - 1)
            val totalHeight = if (deskModeList != null && deskMode != null) {
                deskMode.setHeight.toInt()
            } else null
            // 预期到达
            val heightProgressView = progressBarView.getOrNull(heightMode - 1)
            // 开始的高度
            val startHeight = getXD1PRODevice()?.startHeight!!
            if (heightProgressView != null) {
                if (totalHeight != null) {
                    val heightDistance = abs(startHeight - totalHeight)
                    info(
                        TAG,
                        "updateProgressBar:totalHeight $startHeight $totalHeight ${heightDistance} "
                    )
                    // When start and target are equal, the move counts as complete at once,
                    // avoiding a division by zero.
                    if (heightDistance == 0) {
                        setHeightViewRes(heightMode - 1, false)
                        setEnableHeightMode(false)
                        heightProgressView.progress = 1f
                        heightProgressView.postInvalidate()
                        return
                    } else {
                        val show = (currentHeight / 1000)
                        val progress = (abs(startHeight - show) / heightDistance.toFloat())
                        info(
                            TAG, "updateProgressBar:进度 $startHeight $show $currentHeight $progress"
                        )
                        // Reaching or passing the target restores the icon and ends tracking; a
                        // bar over 1 is still set as computed.
                        if (progress >= 1f) {
                            setHeightViewRes(heightMode - 1, false)
                            setEnableHeightMode(false)
                        }
                        heightProgressView.progress = progress
                        heightProgressView.postInvalidate()
                    }
                }
            }
        } else {
            // 清除所有状态
            clearClickState()
            // After a move ends, the next height update marks whichever preset matches the new
            // height.
            selectedHeightMode()
        }
    }

    /**
     * In cm, the height is rounded to one decimal and then truncated: 72960 gives 73.0, which
     * matches a 73.x setHeight. In inches, both values go through cmToInch after integer division
     * by 100 (72960 becomes 72.9), and the results must be equal.
     */
    fun isSelectedHeightMode(mode: DeskMode, currentHeight: Int): Boolean {
        info(TAG, "isSelectedHeightMode: $currentHeight ")
        return if (MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) == 0) {
            BigDecimal(currentHeight / 1000.0).setScale(1, RoundingMode.HALF_UP).toInt() == mode.setHeight.toInt()
        } else {
            val modeHeightInch = cmToInch(mode.setHeight)
            val currentHeightInch = cmToInch((currentHeight / 100 / 10.0).toFloat())
            val isSameHeight = modeHeightInch == currentHeightInch
            info(TAG, "isSelectedHeightMode: $modeHeightInch $currentHeightInch")
            isSameHeight
        }
    }

    /**
     * Returns the connected object only when it is an Xd1ProDevice, otherwise null, so callers on
     * other device types or without a connection get nothing.
     */
    fun getXD1PRODevice(): Xd1ProDevice? {
        val cynolixDevice = BleDeviceOperation.getInstance().getCynolixDevice(bindDeviceResultBean.macAddress)
        val xD1PRODevice: Xd1ProDevice? = if (cynolixDevice is Xd1ProDevice) {
            cynolixDevice
        } else {
            null
        }
        return xD1PRODevice
    }

    /**
     * The flag lives on the device object, not the activity; does nothing when there is no
     * Xd1ProDevice.
     */
    fun setEnableHeightMode(enable: Boolean) {
        getXD1PRODevice()?.let {
            it.isEnableHeightChange = enable
            info(TAG, "isInHeightMode: set $enable")
        }
    }

    /**
     * Reads that same device flag, and is false when no Xd1ProDevice is present.
     */
    val enableHeightMode: Boolean
        get() = getXD1PRODevice()?.isEnableHeightChange ?: false

    // 系统已经运行在某个高度模式，初始化UI高度mode
    fun selectedHeightMode() {
        // Collects every preset that matches the device's current height. If the device's own
        // preset number is among them, that one is marked; otherwise the first match is. Nothing
        // is marked when none match.
        val device = getXD1PRODevice() ?: return
        val heightMode = device.heightMode
        val currentHeight = device.currentHeight
        val list = arrayListOf<Int>()
        deskModeList?.forEachIndexed { index, deskMode ->
            if (isSelectedHeightMode(deskMode, device.currentHeight)) {
                list.add(index)
            }
        }
        if (list.isEmpty()) {
            return
        }
        (heightMode - 1).apply {
            if (list.contains(this)) {
                updateSelectedModeView(this)
            } else {
                updateSelectedModeView(list[0])
            }
        }

    }

    /**
     * Ending tracking and filling the bar marks the preset as reached; selectedPosition changes
     * only if a bar exists at that index.
     */
    fun updateSelectedModeView(heightMode: Int) {
        setEnableHeightMode(false)
        progressBarView.getOrNull(heightMode)?.apply {
            selectedPosition = heightMode
            progress = 1f
            postInvalidate()
        }
    }

    /**
     * Returns the height as a whole number. In inches it is rounded half up from one decimal, e.g.
     * 72960 gives 72.9 and then 73. In cm it is rounded to one decimal and then truncated.
     */
    fun getCurrentHeightValue(): Int {
        return if (MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) == 1) {
            // inch
            BigDecimal(currentHeight / 100 / 10.0).setScale(0, RoundingMode.HALF_UP)
                .toInt().run {
                    info(TAG, "getCurrentHeightValue: $this")
                    this
                }
        } else {
            // cm
            BigDecimal(currentHeight / 1000.0).setScale(1, RoundingMode.HALF_UP).toInt()
        }
    }

    /**
     * Uploads the edited preset list with the stored login token and device id; an empty or null
     * list does nothing. The !! assertions throw when login data or equipmentId is missing.
     */
    fun updateDeskHeightList(deskModeList: DeskModeList?) {
        deskModeList?.run {
            if (isEmpty()) return
            else {
                showProgressDialog("")
                val bean = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
                val deskModeBean = DeskModeBean(
                    this, bindDeviceResultBean.equipmentId!!, bean!!.token!!, bean.userId!!
                )
                // The upload block runs on Dispatchers.IO in lifecycleScope, so it is cancelled if
                // the activity is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    updateDeskHeightListBlock(deskModeBean, this@Xd1proManangerActivity)
                }
            }
        }

    }

    /**
     * Runs the preset query block on Dispatchers.IO within this activity's lifecycle.
     */
    fun queryDeviceDeskJson(deviceBean: ResetDeviceBean) {
        lifecycleScope.launch(Dispatchers.IO) {
            queryDeviceDeskJsonBlock(deviceBean, this@Xd1proManangerActivity)
        }
    }

    // 提示是否将当前高度保存到对应模式
    fun showHeightToast() {
        // Asks whether the current height should be saved into the preset captured in
        // changePosition. It needs the toast switch on, a connected Xd1ProDevice and a valid
        // index.
        if (!heightToastEnable) return
        if (getXD1PRODevice() != null) {
            // 先获取到当前mode
            val positionCache = changePosition
            val mode = deskModeList?.getOrNull(positionCache)
            if (mode != null) {
                info(TAG, "showHeightToast: $mode")
                // 获取到对应模式的名字
                var name = mode.name
                // Auto presets are named by iconPos (standing for 0, sitting otherwise) instead of
                // their stored name.
                if (mode.isAuto) {
                    name = if (mode.iconPos == 0) {
                        getShowText("device_desk_standing_height") ?: "站立高度"
                    } else {
                        getShowText("device_desk_sitting_height") ?: "坐的高度"
                    }
                }
                // Both {$1} and {$2} in the localised text are replaced with the preset name;
                // without that text the built-in sentence is used. name!! throws for a non-auto
                // preset with a null name.
                val msg =
                    getShowText("device_desk_sitting_height_adjust_save_prompt")?.replace("{\$1}", name!!, false)
                        ?.replace("{\$2}", name, false) ?: "检测到您调节了高度，是否将当前高度保存到$name"
                heightToastDialog = showTitleDialog(
                    this,
                    getShowText("device_desk_gaming_desk_height_save_reminder") ?: "电竞桌高度保存提醒",
                    msg,
                    getCancelText(this),
                    getConfirmText(this),
                    {},
                    {
                        // On confirm, the preset's custom value becomes the current whole height
                        // (e.g. 95400 gives 95) and the whole list is uploaded.
                        currentHeight.let {
                            // 更新这个模式的高度
                            mode.custom = it / 1000
                            changePosition = positionCache
                            updateDeskHeightList(deskModeList)
                        }
                    }
                )
            }
        }
    }

    /**
     * Shows the update dialog when an update is needed and closes it otherwise. The dialog needs a
     * device object because it shows the device's current version.
     */
    override fun showOtaData(appVersionResult: AppVersionResult) {
        if (appVersionResult.isNeedUpdate) {
            info(TAG, "showOtaData: ${appVersionResult.upgradePackage}")
            bindDeviceResultBean?.let {
                BleDeviceOperation.getInstance().getCynolixDevice(it.macAddress)?.apply {
                    val deviceVersion = deviceVersion
                    // The first prompt creates and shows the dialog; later prompts only re-show it
                    // if it is hidden.
                    if (forceDialog == null) {
                        forceDialog = ForceUpdateDialog(this@Xd1proManangerActivity).apply {
                            otaActivityName = "/module_xd1pro/Xd1ProOtaActivity"
                            this.appVersionResult = appVersionResult
                            lastVersion = deviceVersion
                            bindDeviceResultBean = this@Xd1proManangerActivity.bindDeviceResultBean
                        }
                        // For a forced update, drag and outside-tap dismissal are disabled, but
                        // back-press dismissal stays enabled.
                        XPopup.Builder(this@Xd1proManangerActivity).enableDrag(!appVersionResult.isForceUpdate)
                            .isViewMode(true).dismissOnBackPressed(true).dismissOnTouchOutside(!appVersionResult.isForceUpdate)
                            .asCustom(forceDialog).show()?.apply {
                                // If show() has not yet made the popup visible, the phone vibrates
                                // and show() is called again.
                                if (!isShow) {
                                    startVib(this@Xd1proManangerActivity)
                                    show()
                                }
                            }
                    } else {
                        if (!forceDialog!!.isShow) {
                            forceDialog?.show()
                        }
                    }
                }
            }
        } else {
            // No update is needed, so an open prompt is dismissed.
            forceDialog?.dismiss()
        }
    }

    /**
     * After a successful update the prompt is dismissed, but the dialog object is kept for reuse.
     */
    override fun showOtaSuccess() {
        forceDialog?.dismiss()

    }
}
