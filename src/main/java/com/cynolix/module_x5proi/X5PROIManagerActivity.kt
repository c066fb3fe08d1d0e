/*
 * Runs the control screen for one bound Bluetooth device with massage, heating, waist airbag,
 * ambient light and sedentary-reminder features. The activity decodes the bound device from the
 * intent and looks up the live C300IDevice through BleDeviceOperation. It fills the daily
 * statistics, mode tiles, toggles and connection status from that device's cached fields. Later
 * changes arrive through showNotifyData, which dispatches on the service id (siid) to handlers
 * that switch on the property id (piid). User actions send commands through sendDataToDevice and
 * setModeData, and custom modes are kept per MAC address in MMKV as JSON. A 61-frame product image
 * can be turned by swipe or buttons, and the status bar fades in as the page scrolls.
 */
package com.cynolix.module_x5proi

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.polidea.rxandroidble2.RxBleConnection
import com.cynolix.common.R as CommonR
import com.cynolix.devicex5proi.R
import com.cynolix.devicex5proi.databinding.ActivityC300ImanagerBinding
import com.cynolix.equipment.R as EquipmentR
import com.cynolix.module_x5proi.atmosphereLights.C300LightSettingDialog
import com.cynolix.module_x5proi.dialog.C300DmSitReminderDialog
import com.cynolix.module_x5proi.dialog.MassageComfortLevelDialog
import com.cynolix.module_x5proi.dialog.ModeOpDialog
import com.cynolix.module_x5proi.moreSetting.X5PROModeDataBean
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300IDevice
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.GetAirbagWaistSupport
import com.cynolix.smart.ble.enableAirbagWaistSupport
import com.cynolix.smart.ble.getC300IDefaultColorArray
import com.cynolix.smart.ble.getColorHsvArray
import com.cynolix.smart.ble.getSceneModel
import com.cynolix.smart.ble.getVibrationMassageWaist
import com.cynolix.smart.ble.getIntensityAdjustment
import com.cynolix.smart.ble.getMassageModel
import com.cynolix.smart.ble.getMassageTime
import com.cynolix.smart.ble.getHeatingWaist
import com.cynolix.smart.ble.getHeatingTime
import com.cynolix.smart.ble.getTemperatureAdjustment
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.dmDialog.ForceUpdateDialog
import com.cynolix.smart.dmDialog.LowBatteryDialog
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeviceConnectAction
import com.cynolix.smart.entiy.toBean
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.appendSpace
import com.cynolix.smart.utils.checkOpDevice
import com.cynolix.smart.utils.getCancelText
import com.cynolix.smart.utils.getDeviceShowName
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.getResourcesImageArray
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.toHex
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.utils.showDmDialog
import com.cynolix.smart.utils.showMsgDialog
import com.cynolix.smart.utils.startVib
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.view.DeviceNameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

@Route(path = "/module_c300i/C300IManagerActivity")
class X5PROIManagerActivity : BaseActivity<ActivityC300ImanagerBinding>(
    ActivityC300ImanagerBinding::inflate
),
    View.OnLongClickListener {
    private val TAG = "C300IManagerActivity"

    /**
     * Decoded once in initDeviceInfo from the KEY_DEVICE extra and never reassigned. The many
     * currentDevice!! uses below depend on that decode having produced a device.
     */
    var currentDevice: BindDeviceResultBean? = null
        private set
    /**
     * Last connection state string drawn by showConnectionStateView, which skips redrawing when
     * the same state repeats.
     */
    private var lastState: String? = null

    /**
     * Mode tile images for UI slots 0..3, built in init. The index here matches progressList and
     * modePositions, so all three lists must keep the same order.
     */
    lateinit var modeViewList: List<ImageView>
    lateinit var progressList: List<ProgressBar>
    /**
     * Used only for the log line in initDeviceInfo, where the scene mode is clamped into 0..4
     * before indexing.
     */
    private var modeNames = arrayOf("自定义模式", "护腰模式", "午睡模式", "活力模式", "舒缓模式")

    /**
     * Touch coordinates of the current drag on the product image; startX is reset on every
     * ACTION_DOWN.
     */
    private var currentX = 0
    private var startX = 0
    /**
     * Set in initDeviceInfo only when the looked-up device is a C300IDevice. While it is null,
     * showSelectedScanData and the countdown branch of showSceneData do nothing.
     */
    private var c300IDevice: C300IDevice? = null
    /**
     * startSetModeData writes a UI slot index here, while showModeView and showSelectedScanData
     * write a raw scene mode value.
     */
    private var modeSelectedPosition = -1
    /**
     * Ensures the property query in sendModeQueryData is written to the device at most once per
     * activity instance. It is cleared after the first successful write.
     */
    private var isFirstGet = true
    private var isStartMode = false
    /**
     * Created once in showOtaData and then reused. It is dismissed when no update is needed or
     * when the OTA succeeds.
     */
    private var forceDialog: ForceUpdateDialog? = null
    /**
     * Last ambient-light mode reported under piid 4; it is only logged.
     */
    private var lightMode = 0
    private var massageTime = 0
    private var hotTime = 0
    /**
     * Current product image frame, kept in 1..maxNum and used to build the drawable name
     * device_rotate_N.
     */
    private var srcNum = 1
    /**
     * Number of rotation frames. It is used both for the animation length and as the wrap point
     * when rotating.
     */
    private var maxNum = 61
    private var stateViewArray = ArrayList<View>()
    /**
     * Mirrors the scene-enabled flag from link service piid 3. It chooses which branch
     * sendModeQueryData takes.
     */
    private var isSceneEnable = false
    /**
     * When true, showSelectedScanData draws the device's remaining countdown. When false, it draws
     * a full bar. startSetModeData clears it, and a countdown notification or the cancel button
     * sets it again.
     */
    private var needShowProgress = true

    private var heatingTimeArray: Array<Int> = arrayOf(10, 15, 20)

    /**
     * Maps UI slot 0..3 to the scene mode value sent to the device and used as the storage key,
     * e.g. slot 2 maps to 19. indexOf maps back and gives -1 for any other value.
     */
    private var modePositions: Array<Int> = arrayOf(17, 18, 19, 20)

    /**
     * Kept in 10..14: showMassageData raises lower values to 10, and changeMassageModeLevel wraps
     * 15 back to 10.
     */
    private var massageModeLevel = 10

    /**
     * Order matters here. setLanguage runs before init, so init's localized texts replace the
     * fixed titles when a translation exists. init must run before initDeviceInfo because
     * showSelectedScanData uses the lateinit tile and progress lists. initRotateView then reads
     * currentDevice to decide whether to start the animation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarDarkMode(!isDarkMode(), 0)
        setLanguage()
        initStateView()
        init()
        initDeviceInfo()
        initRotateView()
        fitEdgeToEdge(binding.root)
    }

    /**
     * Collects the three setting cards in the order support, massage, reminder.
     */
    fun initStateView() {
        stateViewArray.add(binding.layoutSupport.root)
        stateViewArray.add(binding.layoutMassage.root)
        stateViewArray.add(binding.layoutReminder.root)
    }

    fun initDeviceInfo() {
        // If the extra is missing, Gson returns null for a null string, so currentDevice stays
        // null and nothing in the let block runs.
        val deviceStr = intent?.getStringExtra("KEY_DEVICE")
        currentDevice = Gson().fromJson(deviceStr, BindDeviceResultBean::class.java)
        currentDevice?.let {
            val mac = it.macAddress
            val device = BleDeviceOperation.instance.getCynolixDevice(mac)
            // Kept as the connection-state enum's string form, because showConnectionStateView
            // compares it with RxBleConnectionState.toString().
            val state = BleDeviceOperation.instance.deviceState(mac).toString()
            // Draws the current state first, then registers for later connection-state changes.
            showConnectionStateView(state)
            toCheckDeviceBindState(mac)
            listenerDeviceState(mac)
            initC300DeviceListener(mac)
            if (device is C300IDevice) {
                c300IDevice = device
                // The device totals are in minutes, e.g. 135 is shown as 2h 15min.
                setAcValue(binding.tvDmAcValue0, device.todaySitTime)
                setAcValue(binding.tvDmAcValue1, device.todayMassageTime)
                setAcValue(binding.tvDmAcValue3, device.todayHeatingTime)
                val isOn = device.deviceState
                val mode = device.scenMode
                val waistSupportEnable = device.waistSupportEnable
                val massageComfortLevel = device.massageComfortLevel
                val sitReminderEnable = device.sitReminderEnable
                val lightEnable = device.lightEnable
                // Must follow the c300IDevice assignment above, because showSelectedScanData reads
                // that field.
                showSelectedScanData()
                showComfortLevelText(massageComfortLevel)
                showEnableText(sitReminderEnable)
                getShowText(
                    if (lightEnable) "common_open" else "common_closed",
                    binding.layoutLight.btContent.context
                )?.let { text ->
                    binding.layoutLight.btContent.setText(text)
                }
                // Setting the checkbox here is not pressed by the user, so its change listener
                // does not send a command back.
                binding.layoutSupport.checkboxSysNotify.isChecked = waistSupportEnable

                // Clamps the scene mode into 0..4 for the modeNames lookup: -1 becomes 0 and 19
                // becomes 4.
                val modeIndex = if (mode < 0) 0 else mode
                val index = if (modeIndex >= 5) 4 else modeIndex
                info(TAG, "initDeviceInfo: ${device.scenMode} ${modeNames[index]}")
            }
        }
    }

    /**
     * Writes default texts. The reminder and feedback titles come from localized keys, and init
     * later overrides the support, massage and light titles with localized text when it exists.
     */
    fun setLanguage() {
        getShowText("feedback_feedback", binding.layoutFeedBack.tvTitle.context)?.let {
            binding.layoutFeedBack.tvTitle.setText(it)
        }

        binding.layoutSupport.tvTitle.setText("仰卧腰部支撑")
        binding.layoutSupport.tvSub.setText("开启后仰卧时自动支撑腰部")
        binding.layoutMassage.tvTitle.setText("按摩舒适度")
        binding.layoutMassage.tvSub.setText("设备会针对你的选择调整按摩感受")

        getShowText("device_sedentary", binding.layoutReminder.tvTitle.context)?.let {
            binding.layoutReminder.tvTitle.setText(it)
        }
        binding.layoutLight.tvTitle.setText("氛围灯")
    }

    /**
     * Loads all frames on the IO dispatcher, because decoding maxNum drawables is slow. It then
     * swaps the image in on the UI thread and plays it once, but only if the device is already
     * connected.
     */
    fun initRotateView() {
        // 动态设置动画帧数据
        lifecycleScope.launch(Dispatchers.IO) {
            val animationDrawable = createDynamicAnimation()
            runOnUiThread {
                binding.ivPrd.setImageDrawable(animationDrawable)
                if (BleDeviceOperation.instance.isConnected(currentDevice?.macAddress))
                    (animationDrawable as AnimationDrawable).start()
            }
        }

        // The three stage buttons step one frame back, reset to frame 1, or step one frame
        // forward.
        binding.ivStageLeft.setSafeListener {
            rotateLeft()
        }
        binding.ivStageMiddle.setSafeListener {
            rotateMiddle()
        }
        binding.ivStageRight.setSafeListener {
            rotateRight()
        }
        // Shows frame 1 as a static image straight away. The animation drawable replaces it once
        // it has been built.
        srcNum = 1
        updateCarImage()
        var startY = 0
        var lastX = 0
        var lastY = 0
        var isDragging = false
        var isHorizontal = false
        // Pixel distance either axis must exceed before the gesture's direction is fixed.
        val touchSlop = 8

        // The listener returns true for every event, so the image consumes the whole gesture
        // itself.
        binding.ivPrd.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = event.x.toInt()
                    startY = event.y.toInt()
                    lastX = startX
                    lastY = startY
                    // Blocks the parent scroll view from stealing the gesture until its direction
                    // is known.
                    isDragging = true
                    isHorizontal = false
                    // 控制父容器不拦截事件
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (!isDragging) return@setOnTouchListener true

                    currentX = event.x.toInt()
                    val currentY = event.y.toInt()
                    val dx = abs(currentX - startX)
                    val dy = abs(currentY - startY)

                    // The direction is decided once per gesture, on the first move beyond the
                    // slop. For example, dx 12 and dy 3 gives horizontal and keeps the parent
                    // blocked, while dx 3 and dy 12 gives vertical and releases it.
                    if (!isHorizontal) {
                        if (dx > touchSlop || dy > touchSlop) {
                            isHorizontal = dx > dy
                            view.parent?.requestDisallowInterceptTouchEvent(isHorizontal)
                        }
                    }

                    // Each step of more than 5 px since the last frame change turns one frame.
                    // Moving right calls rotateLeft, which lowers srcNum. lastX moves only when a
                    // frame changes, so slow drags add up, but one event of 30 px still turns only
                    // one frame.
                    if (isHorizontal) {
                        val deltaX = currentX - lastX
                        if (deltaX > 5) {
                            rotateLeft()
                            lastX = currentX
                        } else if (deltaX < -5) {
                            rotateRight()
                            lastX = currentX
                        }
                    } else {
                        // 纵向滚动：让事件继续往上传递
                        view.parent?.requestDisallowInterceptTouchEvent(false)
                    }

                    lastY = currentY
                }

                // Ends the drag and hands interception back to the parent, so later vertical
                // scrolls work normally.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isDragging = false
                    view.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            true
        }

    }

    // 动态创建动画
    fun createDynamicAnimation(): Drawable =
        AnimationDrawable().apply {
            // 遍历所有帧资源ID
            for (i in 1..maxNum) {
                // Frames are looked up by name as device_rotate_1 through device_rotate_maxNum in
                // the drawable resources.
                val frameRes = ContextCompat.getDrawable(
                    this@X5PROIManagerActivity,
                    resources.getIdentifier("device_rotate_$i", "drawable", packageName)
                )!!
                // Each frame lasts 15 ms, so the 61 frames play for about 915 ms.
                addFrame(frameRes, 15)
            }
            // Plays once and stops on the last frame.
            isOneShot = true
        }

    /**
     * Reads the user's saved light colours, stored as a JSON list under KEY_C300iLight_Data
     * followed by the MAC. When MMKV is unavailable, the key is absent or parsing yields null, the
     * built-in default colours are returned as a new list.
     */
    fun getC300ColorArray(macAddress: String): List<Int> {
        val defaultColorArray = getC300IDefaultColorArray()
        val list: List<Int>? = getUserDataMMkv()
            ?.decodeString("KEY_C300iLight_Data$macAddress", null)
            ?.toBean<List<Int>>()
        return list ?: defaultColorArray.toMutableList()
    }

    /**
     * Positions below 0, or 5 and above, fall back to 0 before the lookup. Missing stored data
     * falls back to getDefaultModeData for that index.
     */
    fun setAirbagLevel(position: Int, needShow: Boolean) {
        var index = position
        if (index < 0 || index >= 5) {
            index = 0
        }
        val modeDataString = getModeDataString(currentDevice?.macAddress, index)
        if (TextUtils.isEmpty(modeDataString)) {
            getDefaultModeData(index)
            return
        }
        modeDataString?.toBean<X5PROModeDataBean>()
    }

    /**
     * Splits a minute total into hours and minutes. Any total of 25 hours or more shows as 24h
     * 0min (e.g. 1500 gives hour 25, so 24h 0min), while 1450 still shows 24h 10min. Under 60
     * minutes the hour part is left out, e.g. 45 gives only 45min.
     */
    fun setAcValue(textView: TextView, value: Int) {
        var hour = value / 60
        var minute = value % 60
        if (hour > 24) {
            minute = 0
            hour = 24
        }
        textView.text = buildSpannedString {
            if (hour > 0) {
                append(hour.toString())
                // Unit labels are drawn at 12dp in the 60% colour, each preceded by a 2dp spacer,
                // so the numbers stand out from their units.
                inSpans(AbsoluteSizeSpan(ScreenUtils.dip2px(textView.context, 12f))) {
                    color(resources.getColor(CommonR.color.xiaoqi_bgColor_60)) {
                        appendSpace(ScreenUtils.dip2px(textView.context, 2f)).append("h")
                    }
                }
            }
            appendSpace(ScreenUtils.dip2px(textView.context, 2f)).append(minute.toString())
            inSpans(AbsoluteSizeSpan(ScreenUtils.dip2px(textView.context, 12f))) {
                color(resources.getColor(CommonR.color.xiaoqi_bgColor_60)) {
                    appendSpace(ScreenUtils.dip2px(textView.context, 2f)).append("min")
                }
            }
        }
    }

    /**
     * Fills localized labels, then wires the insets, the scroll fade, the click targets and the
     * mode tiles. modeViewList and progressList are assigned here and are needed by everything
     * that draws mode selection.
     */
    fun init() {
        getShowText("device_sit_time", binding.tvSitTitle.context)?.let {
            binding.tvSitTitle.setText(it)
        }

        getShowText("device_massage_time", binding.tvMassageTime.context)?.let {
            binding.tvMassageTime.setText(it)
        }

        getShowText("device_heating_time", binding.tvOffSitTitle.context)?.let {
            binding.tvOffSitTitle.setText(it)
        }

        getShowText("devcie_mode_selected", binding.tvModeTitle.context)?.let {
            binding.tvModeTitle.setText(it)
        }

        getShowText("device_c300i_mode_vitality", binding.tvModeName1.context)?.let {
            binding.tvModeName1.setText(it)
        }

        getShowText("device_c300i_mode_relaxing", binding.tvModeName2.context)?.let {
            binding.tvModeName2.setText(it)
        }

        getShowText("device_x5proi_mode_diy1", binding.tvModeName3.context)?.let {
            binding.tvModeName3.setText(it)
        }

        getShowText("device_x5proi_mode_diy2", binding.tvModeName4.context)?.let {
            binding.tvModeName4.setText(it)
        }

        getShowText("device_c300i_lumbar_support_title", binding.layoutSupport.tvTitle.context)?.let {
            binding.layoutSupport.tvTitle.setText(it)
        }

        getShowText("device_c300i_lumbar_support_subtitle", binding.layoutSupport.tvSub.context)?.let {
            binding.layoutSupport.tvSub.setText(it)
        }
        getShowText("device_c300i_massage_comfor_level_title", binding.layoutMassage.tvTitle.context)?.let {
            binding.layoutMassage.tvTitle.setText(it)
        }
        getShowText("device_c300i_massage_comfor_level_subtitle", binding.layoutMassage.tvSub.context)?.let {
            binding.layoutMassage.tvSub.setText(it)
        }
        getShowText("device_c300i_light", binding.layoutLight.tvTitle.context)?.let {
            binding.layoutLight.tvTitle.setText(it)
        }

        // Lets the layout extend under the status bar. The inset listeners below then push the
        // title and disconnect text down by the bar height.
        binding.rlDm.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

        updateMargin()
        setViewTopMargin(binding.rlManTitle)

        // The empty handler still makes the mask clickable, so taps on the mask are consumed by
        // it.
        binding.viewMask.setSafeListener {

        }


        // The colour the status bar fades towards while scrolling. The bar starts fully
        // transparent.
        val startColor = Color.parseColor("#0B0C0F")
        info(TAG, "init:color $startColor")
    
        setStatusBarColor(startColor)
    
        setStatusBarColor(0)


        binding.viewScoll.alpha = 0f
        // Fades the status bar and the viewScoll overlay in over scroll offsets 40..80 px. For
        // example, scrollY 60 gives fraction 0.5 and alpha 127; 40 or less gives 0; 80 or more
        // gives 255.
        binding.NestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val fadeFraction = (scrollY - 40) / 40f

            // 过渡颜色

            // 提取起始颜色的 RGB 分量
            val startRed = Color.red(startColor)
            val startGreen = Color.green(startColor)
            val startBlue = Color.blue(startColor)

            // 计算当前颜色
            val alphaProgress = if (fadeFraction < 0) 0f else if (fadeFraction > 1) 1f else fadeFraction // 确保透明度在 0~1 范围内
            val blendedColor = Color.argb((255 * alphaProgress).toInt(), startRed, startGreen, startBlue)

            info(TAG, "init: $alphaProgress $scrollY")
            setStatusBarColor(blendedColor)

            binding.viewScoll.alpha   = alphaProgress

        })

         binding.layoutFeedBack.root.setSafeListener {
            binding.layoutFeedBack.root.showSimpleBottomDialog {
                DialogFeedBack(this)
            }
        }

        // The more-settings page receives the same device JSON under the same KEY_DEVICE key this
        // activity reads.
        binding.ivToMore.setSafeListener {
            startActivity(X5proiMoreActivity::class.java,
                "KEY_DEVICE", Gson().toJson(currentDevice))
        }
        
        binding.layoutLight.root.setSafeListener {
            showC300LightDialog()
        }

        binding.layoutReminder.root.setSafeListener {
            showSitReminderDialog()
        }

        binding.layoutMassage.root.setSafeListener {
            showMassageLevelDialog()

        }

        // Clears every tile and sends the getSceneModel command. needShowProgress is set so that
        // later countdowns draw real progress.
        binding.ivCancel.setSafeListener {
            clearViewSelected()
            needShowProgress = true
            sendDataToDevice(
                currentDevice?.macAddress, getSceneModel()
            )
        }

        // Both lists are ordered by UI slot 0..3 to match modePositions.
        modeViewList =
            listOf(binding.ivMode1, binding.ivMode2, binding.ivMode3, binding.ivMode4)

        progressList = listOf(
            binding.progressBar1, binding.progressBar2, binding.progressBar3, binding.progressBar4
        )

        // Slots 0 and 1 start their built-in mode at once. Slots 2 and 3 go through
        // setDiyModeData, which opens the editor when nothing is saved yet.
        binding.llMode1.setSafeListener {
            startSetModeData(0)
        }
        binding.llMode2.setSafeListener {
            startSetModeData(1)
        }
        binding.llMode3.setSafeListener {
            setDiyModeData(2)
        }

        binding.llMode4.setSafeListener {
            setDiyModeData(3)
        }

        // Only the custom tiles take long presses, which onLongClick turns into the delete/rename
        // menu.
        binding.llMode3.setOnLongClickListener(this)
        binding.llMode4.setOnLongClickListener(this)

        // The isPressed check ignores programmatic setChecked calls from initDeviceInfo and
        // showAirBagData, so only a user tap sends. The tap sends the enable command followed by a
        // waist-support query.
        binding.layoutSupport.checkboxSysNotify.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            sendDataToDevice(
                currentDevice!!.macAddress,
                enableAirbagWaistSupport(isChecked),
                GetAirbagWaistSupport()
            )
        }
    }

    /**
     * Refreshes the display name from the local database and reloads both custom tiles from
     * storage each time the page returns, so edits made on other pages show up.
     */
    override fun onResume() {
        super.onResume()
        currentDevice?.let {
            val deviceShowName =
                DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(it.equipmentId)
                    ?.getDeviceShowName(this)
            deviceShowName?.let { name ->
                binding.tvHistoryTitle.setText(name)
            }
            // These are storage keys, not slot indexes: modePositions[2] and modePositions[3].
            showDiyModeData(modePositions[2])
            showDiyModeData(modePositions[3])

        }
        // Tile heights can change after the custom tiles reload, so the support card is
        // re-anchored.
        adjustLayoutSupportPosition()
    }

    /**
     * Posted so the tile heights have been measured. The support card is constrained below the
     * tallest tile, and a tie picks the first one. For example, heights 120, 120, 150, 120 anchor
     * it to llMode3, with a 12dp gap.
     */
    fun adjustLayoutSupportPosition() {
        binding.llMode1.post {
            // 获取四个模式布局的高度
            val height1 = binding.llMode1.height
            val height2 = binding.llMode2.height

            val height3 = binding.llMode3.height
            val height4 = binding.llMode4.height
            val max = maxOf(height1, height2, height3, height4)

            val layoutParams =
                binding.layoutSupport.root.layoutParams as ConstraintLayout.LayoutParams
            if (height1 == max) {
                layoutParams.topToBottom = R.id.llMode1
            } else if (height2 == max) {
                layoutParams.topToBottom = R.id.llMode2
            } else if (height3 == max) {
                layoutParams.topToBottom = R.id.llMode3
            } else if (height4 == max) {
                layoutParams.topToBottom = R.id.llMode4
            }
            layoutParams.topMargin = ScreenUtils.dip2px(this, 12f)
            binding.layoutSupport.root.layoutParams = layoutParams
        }
    }

    fun updateMargin() {
        // 保存 View 的初始 TOP Margin
        val baseTopMargin =
            (binding.tvDisconnect.layoutParams as ConstraintLayout.LayoutParams).topMargin
        ViewCompat.setOnApplyWindowInsetsListener(binding.tvDisconnect) { view, insets ->
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                baseTopMargin + insets.systemWindowInsetTop
            insets
        }
    }

    /**
     * Replaces the view's top margin with the status bar inset. The view must sit in a
     * RelativeLayout, or the cast throws.
     */
    fun setViewTopMargin(view: View) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { insetView, insets ->
            (insetView.layoutParams as RelativeLayout.LayoutParams).topMargin =
                insets.systemWindowInsetTop
            insets
        }
    }


    /**
     * Takes a stored mode value. modePositions[2] updates tile 3, and any other value updates tile
     * 4. Without stored data, the tile keeps its current look. The stored iconPosition indexes
     * both icon arrays in createImageSourceSelector.
     */
    fun showDiyModeData(position: Int) {
        val modeBean = getModeDataString(currentDevice!!.macAddress, position)
            ?.toBean<X5PROModeDataBean>()
        modeBean?.apply {
            val iconPosition = modeBean.iconPosition
            if (position == modePositions[2]) {
                binding.ivMode3.setImageDrawable(createImageSourceSelector(iconPosition))
                binding.ivMode3.scaleType = ImageView.ScaleType.CENTER_INSIDE

                binding.tvModeName3.setText(name)
            } else {
                binding.ivMode4.setImageDrawable(createImageSourceSelector(iconPosition))
                binding.ivMode4.scaleType = ImageView.ScaleType.CENTER_INSIDE
                binding.tvModeName4.setText(name)
            }
        }
    }


    /**
     * Takes UI slot 2 or 3 and turns it into its scene value. With no saved data, the mode editor
     * opens with a default bean filled in with that value, the MAC and a default name. Otherwise
     * the mode is started like a built-in one.
     */
    fun setDiyModeData(position: Int) {
        val modePosition = modePositions[position]
        val modeDataString = getModeDataString(currentDevice!!.macAddress, modePosition)
        //未设置过则跳转到设置页面，否则开启该模式
        if (TextUtils.isEmpty(modeDataString)) {
            val x5PROModeDataBean = getDefaultModeData(
                modePosition
            )
            val name1 = getShowText("device_x5proi_mode_diy1") ?: "自定义一"
            val name2 = getShowText("device_x5proi_mode_diy2") ?: "自定义二"
            // Slot 2 gets the first default custom name, and any other slot gets the second.
            val diyName = if (position == 2) name1 else name2
            x5PROModeDataBean.modePosition = modePosition
            x5PROModeDataBean.macAddress = currentDevice!!.macAddress
            x5PROModeDataBean.name = diyName
            startActivity(MassageSettingActivity::class.java,
                "KEY_MODE_DATA",
                x5PROModeDataBean.toJson())
        } else {
            startSetModeData(position)
        }
    }

    /**
     * 开启模式
     */
    fun startSetModeData(position: Int) {
        // Stops early when checkOpDevice rejects the device.
        if (!checkOpDevice(currentDevice?.macAddress, this)) return

        val device = BleDeviceOperation.instance.getCynolixDevice(currentDevice?.macAddress)

        // While the device reports it cannot take a mode command, a progress dialog is shown for
        // about one second and nothing is sent.
        if (device != null && !(device as C300IDevice).isCouldSendMode) {
            showProgressDialog("")
            lifecycleScope.launch(Dispatchers.IO) {
                delay(1000)
                runOnUiThread {
                    disMissProgressDialog()
                }
            }
            return
        }

        // Works as a toggle. Tapping a selected tile clears everything and sends false. Tapping an
        // unselected one selects it, shows a full bar and sends true. For example, slot 1
        // unselected sends value 18 with true.
        val modePosition = modePositions[position]
        modeSelectedPosition = position
        val ivMode = modeViewList[position]
        val progressBar = progressList[position]
        val isSelect = ivMode.isSelected
        val setValue = !isSelect
        clearViewSelected()
        if (!isSelect) {
            showModeSelected(ivMode, progressBar)
            progressBar.max = 100
            progressBar.progress = 100
        }
        // Keeps the bar full until the device's first countdown notification sets needShowProgress
        // back to true.
        needShowProgress = false
        isStartMode = true
        info(TAG, "startSetModeData: $setValue")

        setModeData(modePosition, setValue, currentDevice?.macAddress)
    }

    /**
     * INVISIBLE rather than GONE, so the tile layout does not shift when a bar hides.
     */
    fun clearViewSelected() {
        progressList.forEach {
            it.visibility = View.INVISIBLE
        }
        modeViewList.forEach {
            it.isSelected = false
        }
    }

    fun showModeSelected(view: ImageView, progressBar: ProgressBar) {
        view.isSelected = true
        progressBar.visibility = View.VISIBLE
    }

    /**
     * piid 4 mirrors the waist-support state into the checkbox. Since the checkbox was not
     * pressed, no command is echoed back. piid 3 is only logged.
     */
    fun showAirBagData(data: C300_NOTIFY_DATA) {
        val piid = data.piid
        val dataValue = data.data
        dataValue?.let {
            when (piid) {
                4 -> {
                    binding.layoutSupport.checkboxSysNotify.isChecked = it as Boolean
                }

                3 -> {
                    info(TAG, "showAirBagData: 气囊${dataValue}")
                }
            }
        }
    }



    fun showEnableText(sitReminderEnable: Boolean) {
        getShowText(
            if (sitReminderEnable) "common_open" else "common_closed",
            binding.layoutReminder.btContent.context
        )?.let {
            binding.layoutReminder.btContent.setText(it)
        }
    }

    fun showHeatingEnableStatus(isChecked: Boolean) {
    }

    fun showMassageEnableStatus(isChecked: Boolean) {
    }

    /**
     * Records the mode and forwards it to sendModeQueryData with the same needShow flag.
     */
    fun showModeView(mode: Int, needShow: Boolean) {
        info(TAG, "showModeView: $mode")
        modeSelectedPosition = mode

        sendModeQueryData(mode, needShow)
    }

    /**
     * Returns at once for values outside modePositions. The matching index selects the
     * C300ModeValue entry, so that enum's order must line up with modePositions.
     */
    fun sendModeQueryData(mode: Int, needShow: Boolean) {
        val modeIndex = modePositions.indexOf(mode)
        if (modeIndex == -1) return
        val modeValue = C300ModeValue.values()[modeIndex]

        val list = ArrayList<ByteArray>()
        when (modeValue) {
            C300ModeValue.VITALITY -> {
                list.add(getVibrationMassageWaist())
                list.add(getIntensityAdjustment())
                list.add(getMassageModel())
            }

            // The two built-in modes query only the three massage properties. Every other mode
            // also queries massage time and the three heating properties.
            C300ModeValue.RELAXING -> {
                list.add(getVibrationMassageWaist())
                list.add(getIntensityAdjustment())
                list.add(getMassageModel())
            }

            else -> {
                list.add(getVibrationMassageWaist())
                list.add(getIntensityAdjustment())
                list.add(getMassageModel())
                list.add(getMassageTime())
                list.add(getHeatingWaist())
                list.add(getHeatingTime())
                list.add(getTemperatureAdjustment())
            }
        }
        // With a scene active, needShow resends the current mode and reloads its airbag data.
        // Otherwise only the first call writes the query list as one long packet.
        if (isSceneEnable) {
            if (needShow) {
                val mode = modeSelectedPosition
                setModeData(mode, true, currentDevice!!.macAddress)
                setAirbagLevel(modeSelectedPosition, true)
            } else if (isFirstGet) {
                val device =
                    BleDeviceOperation.instance.getCynolixDevice(currentDevice!!.macAddress)
                if (device is C300IDevice) {
                    device.writeLongData(C300iDataSend.getInstance().sendData(list)!!)
                    isFirstGet = false
                }
            }
        } else {
            // With no scene active, needShow only resets the status views. The query is still
            // written at most once, guarded by isFirstGet.
            val device = BleDeviceOperation.instance.getCynolixDevice(currentDevice!!.macAddress)
            if (needShow) {
                clearCheck()
                return
            }
            if (device is C300IDevice && isFirstGet) {
                val data = C300iDataSend.getInstance().sendData(list)
                device.writeLongData(data!!)
                isFirstGet = false
            }
        }
    }

    fun clearCheck() {
        showMassageEnableStatus(false)
        showHeatingEnableStatus(false)
    }



    /**
     * A level of 0 shows the female comfort text, and any other value shows the male text.
     * Built-in fallbacks are used when no translation is found.
     */
    fun showComfortLevelText(massageComfortLevel: Int) {
        val msg = if (massageComfortLevel == 0) {
            getShowText("device_c300i_massage_comfor_level_female") ?: "女性体感"
        } else {
            getShowText("device_c300i_massage_comfor_level_male") ?: "男性体感"
        }
        binding.layoutMassage.btContent.setText(msg)
    }


    /**
     * piid 5 is the battery level, used directly as the battery image level; a level of 1 or less
     * also triggers the low-battery dialog. piid 14 toggles the charging icon.
     */
    fun showDeviceInfo(data: C300_NOTIFY_DATA) {
        val piid = data.piid
        val dataValue = data.data
        dataValue?.let {
            when (piid) {
                5 -> {
                    binding.ivDmBattery.setImageLevel(it as Int)
                    binding.ivDmBattery.isVisible = true
                    if ((it as Number).toInt() <= 1) {
                        showLowBatteryDialog()
                    }
                }

                14 -> {
                    binding.ivBatteryCharge.isVisible = (it as Boolean)
                }
            }
        }
    }

    /**
     * The device's isNeedShowCharge flag is cleared before showing. Later low-battery reports stay
     * silent until that flag is set again.
     */
    fun showLowBatteryDialog() {
        val device = BleDeviceOperation.instance.deviceMap[this.currentDevice!!.macAddress]
        if (device != null && device.isNeedShowCharge) {
            val lowBatteryDialog = LowBatteryDialog(this)
            device.isNeedShowCharge = false
            showDragDialog(lowBatteryDialog)
        }
    }

    /**
     * Link-service handler. piid 1 (scene mode) and piid 3 (scene enabled) redraw the tiles from
     * the cached device, and piid 2 carries the running mode's remaining countdown.
     */
    fun showSceneData(data: C300_NOTIFY_DATA) {
        val piid = data.piid
        val dataValue = data.data
        dataValue?.let {
            when (piid) {
                1 -> {
                    val mode = it as Int
                    // A reported 0 is logged as 1; the value is otherwise only used for this log.
                    val realMode = if (mode == 0) 1 else mode
                    info(TAG, "showSceneData: 场景模式$realMode")
                    showSelectedScanData()
                }

                3 -> {
                    info(TAG, "showSceneData: 模式$it")
                    isSceneEnable = it as Boolean
                    showSelectedScanData()
                }

                // The countdown is drawn on the UI thread, with the bar's maximum set to the
                // mode's maximum minutes times 60. For example, a 15-minute mode gives max 900,
                // and a notification value of 450 draws the bar half full.
                2 -> {
                    c300IDevice?.let { device ->
                        val timeMax = device.getModeMaxTime()
                        val sceneDevice =
                            BleDeviceOperation.instance.getCynolixDevice(currentDevice?.macAddress) as C300IDevice
                        info(
                            TAG,
                            "showSceneData:模式倒计时" + (sceneDevice.isSceneEnable) + "  " + timeMax + " " + dataValue
                        )
                        if (sceneDevice.isSceneEnable) {
                            this.runOnUiThread {
                                val scenMode = sceneDevice.scenMode
                                val needShow = needShowModeSelected(scenMode)
                                info(TAG, "showSceneData: ${needShow}")
                                if (needShow) {
                                    val position = modePositions.indexOf(scenMode)
                                    val progressBar = progressList[position]
                                    progressBar.visibility = View.VISIBLE
                                    progressBar.max = timeMax * 60


                                    val progress = dataValue as Int
                                    progressBar.progress = progress
                                    showModeSelected(
                                        modeViewList[position], progressBar
                                    )
                                    info(
                                        TAG,
                                        "showSceneData: $position ${timeMax * 60} ${progress}"
                                    )
                                    // From now on, showSelectedScanData draws the real remaining
                                    // time instead of a full bar.
                                    needShowProgress = true
                                }
                            }
                        }
                    }

                }
            }
        }

    }




    /**
     * Reads the scene mode and enabled flag from the cached device, then redraws on the UI thread.
     * It clears all tiles, sends the property query unless the mode is 5, and selects the matching
     * tile. The bar shows the cached countdown, or stays full while needShowProgress is false.
     */
    fun showSelectedScanData() {
        c300IDevice?.let {
            val scenMode = it.scenMode
            val sceneEnabled = it.isSceneEnable
            this.runOnUiThread {
                clearViewSelected()
                if (scenMode != 5) {
                    showModeView(scenMode, false)
                }


                val position = modePositions.indexOf(scenMode)
                val needShow = needShowModeSelected(scenMode)
                if (needShow) {
                    val maxSeconds = it.getModeMaxTime() * 60
                    info(
                        TAG,
                        "showSelectedScanData: $position ${maxSeconds} ${it.cutDownTime}"
                    )
                    // The tile is drawn only when the mode maps to one of the four slots and a
                    // scene is running.
                    if (position != -1 && sceneEnabled) {
                        val progressBar = progressList[position]
                        showModeSelected(
                            modeViewList[position], progressBar
                        )

                        progressBar.max = maxSeconds
                        progressBar.progress = if (needShowProgress) it.cutDownTime else maxSeconds
                    }
                }
                modeSelectedPosition = scenMode
            }
        }
    }

    /**
     * Values 17 and 18 always count as showable. Any other value counts only when custom data is
     * stored for it.
     */
    fun needShowModeSelected(scenMode: Int): Boolean {
        info(TAG, "needShowModeSelected: $scenMode")
        return if (scenMode == 17 || scenMode == 18) {
            true
        } else {
            !TextUtils.isEmpty(getModeDataString(currentDevice?.macAddress, scenMode))
        }
    }

    /**
     * Opens the ambient-light dialog in its device-page form, targeted at the current MAC.
     */
    fun showC300LightDialog() {
        val lightSettingDialog = C300LightSettingDialog(this)
        lightSettingDialog.setFromDmPage(true)
        currentDevice?.let {
            lightSettingDialog.macAddress = it.macAddress
        }
        showDragDialog(lightSettingDialog)
    }

    fun showSitReminderDialog() {
        currentDevice?.let {
            showC300iDmSitReminderDialog(this, it.macAddress) { status ->
                showEnableText(status)
            }

        }
    }

    /**
     * The callback runs when the dialog closes, and only if it produced a non-null sitEnable.
     * Closing without a choice leaves the text unchanged.
     */
    fun showC300iDmSitReminderDialog(context: Context, mac: String?, method: (Boolean) -> Unit) {
        val sitReminderDialog = C300DmSitReminderDialog(context)
        sitReminderDialog.macAddress = mac
        sitReminderDialog.dismissWith {
            sitReminderDialog.sitEnable?.let { sitEnable ->
                method.invoke(sitEnable)
            }
        }
        showDmDialog(context, sitReminderDialog)
    }

    fun showMassageLevelDialog() {
        val massageComfortLevelDialog = MassageComfortLevelDialog(this)
        massageComfortLevelDialog.macAddress = currentDevice!!.macAddress
        showDragDialog(massageComfortLevelDialog)
    }

    /**
     * Routes each notification by service id to its handler. Service ids not listed here are
     * ignored.
     */
    override fun showNotifyData(c300NotifyData: C300_NOTIFY_DATA) {
        val siid = c300NotifyData.siid
        when (siid) {
            C300SIID.SIID_Vibration_Massage_Waist.siidValue -> {
                showMassageData(c300NotifyData)
            }

            C300SIID.SIID_Heating_Waist.siidValue -> {
                showHeatingData(c300NotifyData)
            }

            C300SIID.SIID_Airbag_Waist.siidValue -> {
                showAirBagData(c300NotifyData)
            }

            C300SIID.SIID_Ambient_Light.siidValue -> {
                showAmbientLightData(c300NotifyData)
            }

            C300SIID.SIID_DEVICE_INFO.siidValue -> {
                showDeviceInfo(c300NotifyData)
            }

            C300SIID.SIID_LINK.siidValue -> {
                showSceneData(c300NotifyData)
            }

            C300SIID.SIID_Sedentary_Reminder.siidValue -> {
                showSedentaryData(c300NotifyData)
            }
        }
    }

    /**
     * piid 1 updates the reminder on/off text, piid 15 updates today's sitting minutes, and piid
     * 16 is only logged.
     */
    private fun showSedentaryData(data: C300_NOTIFY_DATA) {
        val piid = data.piid
        val dataValue = data.data
        dataValue?.let {
            when (piid) {
                1 -> {
                    showEnableText(it as Boolean)
                }

                15 -> {
                    info(TAG, "showSedentaryData:今日久坐 $it")
                    setAcValue(binding.tvDmAcValue0, it as Int)
                }

                16 -> {
                    info(TAG, "showSedentaryData:久坐总时长 $it")
                }
            }
        }
    }

    /**
     * piid 1 updates the light on/off text, and piid 4 stores the light mode.
     */
    fun showAmbientLightData(data: C300_NOTIFY_DATA) {
        val piid = data.piid
        val dataValue = data.data
        info(TAG, "showAmbientLightData: $piid $dataValue")
        when (piid) {
            1 -> {
                dataValue?.let {
                    val isLightOn = dataValue as Boolean
                    getShowText(
                        if (isLightOn) "common_open" else "common_closed",
                        binding.layoutLight.btContent.context
                    )?.let { text ->
                        binding.layoutLight.btContent.setText(text)
                    }
                }
            }

            4 -> {
                dataValue?.let {
                    lightMode = it as Int
                }
            }

            // For piid 3, bytes 8..11 of the raw packet are compared as hex with each saved
            // colour's HSV bytes. The last matching index wins, and -1 means no match; the result
            // is only logged. Packets shorter than 12 bytes are skipped.
            3 -> {
                val dataValueArray = data.dataValueArray
                if (dataValueArray != null && dataValueArray.size >= 12) {
                    val data = byteArrayOf(
                        dataValueArray[8], dataValueArray[9], dataValueArray[10], dataValueArray[11]
                    )

                    val macAddress = currentDevice!!.macAddress

                    val c300ColorArray = getC300ColorArray(macAddress!!)
                    info(TAG, "showAmbientLightData: $c300ColorArray")
                    var selectIndex = -1
                    c300ColorArray.forEachIndexed { index, color ->
                        val colorHsvArray = getColorHsvArray(color)
                        info(
                            TAG,
                            "showAmbientLightData:color $c300ColorArray  ${colorHsvArray.toHex()} ${data.toHex()} }"
                        )
                        if (colorHsvArray.toHex() == data.toHex()) {
                            selectIndex = index
                        }
                    }
                    info(TAG, "showAmbientLightData:mode $lightMode $selectIndex")


                }

            }
        }
    }


    /**
     * Stores the massage mode level and time. It also updates today's massage minutes (piid 7) and
     * the comfort level text (piid 14); the other properties are only logged.
     */
    fun showMassageData(alarmData: C300_NOTIFY_DATA) {
        val piid = alarmData.piid
        val data = alarmData.data
        data?.let {
            when (piid) {
                1 -> {
                    info(TAG, "showMassageData: 按摩开关 $it")
                }

                2 -> {
                    info(TAG, "showMassageData: 按摩力度 $it")
                }

                4 -> {
                    // Values below 10 are raised to 10 before changeMassageModeLevel runs.
                    massageModeLevel = it as Int
                    if (massageModeLevel < 10) massageModeLevel = 10
                    info(TAG, "showMassageData: 按摩模式 $it")
                    changeMassageModeLevel(massageModeLevel)
                }

                5 -> {
                    info(TAG, "showMassageData: 按摩时间 $it")
                    massageTime = it as Int
                }

                7 -> {
                    info(TAG, "showMassageData:今日按摩 $it")
                    setAcValue(binding.tvDmAcValue1, it as Int)
                }

                8 -> {
                    info(TAG, "showMassageData:按摩总时长 $it")
                }

                14 -> {
                    showComfortLevelText(it as Int)
                }
            }
        }

    }

    /**
     * Steps the stored level through 10..14 cyclically: 12 becomes 13, and 14 becomes 15, which
     * wraps to 10. The logged index is the level minus 10 before the step.
     */
    fun changeMassageModeLevel(num: Int) {
        val index = massageModeLevel - 10
        info(TAG, "changeMassageModeLevel: $index")
        massageModeLevel++
        if (massageModeLevel >= 15) massageModeLevel = 10
    }

    /**
     * Stores the heating time (piid 2) and updates today's heating minutes (piid 6). The other
     * properties are only logged.
     */
    fun showHeatingData(alarmData: C300_NOTIFY_DATA) {
        val piid = alarmData.piid
        val data = alarmData.data
        data?.let {
            when (piid) {
                1 -> {
                    info(TAG, "showHeatingData:热敷开关 $it")
                }

                2 -> {
                    hotTime = it as Int

                }

                4 -> {
                    info(TAG, "showHeatingData:热敷模式 $it")
                }

                6 -> {
                    info(TAG, "showHeatingData:今日热敷 $it")
                    setAcValue(binding.tvDmAcValue3, it as Int)
                }

                7 -> {
                    info(TAG, "showHeatingData:热敷总时长 $it")
                }
            }
        }


    }

    /**
     * Removes the last child of the view's parent whose tag is "mask" followed by the view's id.
     */
    fun removeMask(view: View) {
        val s = "mask${view.id}"
        val parent = (view.parent as ViewGroup)
        parent.removeView(parent.children.lastOrNull {
            it.tag == s
        })
    }

    /**
     * Shows the shared mask over the page.
     */
    fun addMask(view: View) {
        binding.viewMask.visibility = View.VISIBLE
    }

    /**
     * Repeated states return early. Connected hides the mask, shows the blue Bluetooth icon, and
     * sets the battery level when it is known (not -1). Connecting and disconnected show grey
     * text, hide both battery icons and show the mask at 60% alpha.
     */
    fun showConnectionStateView(state: String) {
        if (lastState != null && state == lastState) return
        lastState = state
        val isConnect = state == RxBleConnection.RxBleConnectionState.CONNECTED.toString()
        info(TAG, "showConnectionStateView: $isConnect")
        val maskAlpha = if (isConnect) 1f else 0.6f
        val color = Color.parseColor("#6A7178")

        binding.viewMask.alpha = maskAlpha
        val text: String
        val icon: Int
        val mainColor: Int
        if (isConnect) {
            text = getShowText("device_connected") ?: "已连接"
            icon = CommonR.drawable.tp_bluetooth_hover
            mainColor = resources.getColor(CommonR.color.jalralor_blue)
            binding.viewMask.visibility = View.GONE
            binding.ivDmBattery.visibility = View.VISIBLE
            val device =
                BleDeviceOperation.instance.getCynolixDevice(currentDevice?.macAddress)
            if (device != null) {
                info(TAG, "showConnectionStateView: ${device.batteryLevel}")
                if (device.batteryLevel != -1) {
                    binding.ivDmBattery.setImageLevel(device.batteryLevel)
                }
            }
        } else {
            text = if (state == RxBleConnection.RxBleConnectionState.CONNECTING.toString()) {
                getShowText("device_connecting") ?: "正在连接..."
            } else {
                getShowText("device_disconnected") ?: "未连接"
            }

            mainColor = color
            icon = CommonR.drawable.tp_bluetooth_disconnect
            binding.ivDmBattery.visibility = View.INVISIBLE
            binding.ivBatteryCharge.visibility = View.INVISIBLE
            binding.viewMask.visibility = View.VISIBLE
        }
        binding.tvDisconnect.text = text
        binding.ivConnectStates.setImageResource(icon)
        binding.tvDisconnect.setTextColor(mainColor)
    }

    /**
     * Observes the connection-state bus tied to this activity's lifecycle. Each event's payload is
     * ignored, and the state is read again for this MAC.
     */
    fun listenerDeviceState(mac: String?) {
        val connectAction = LiveDataBus.get().with(
            "Notify_ConnectedState", DeviceConnectAction::class.java
        )
        connectAction.observe(this) {
            val deviceState = BleDeviceOperation.instance.deviceState(mac).toString()
            showConnectionStateView(deviceState)
        }
    }

    /**
     * Stops the data subscription and sends the getSceneModel command to the device when the page
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unSubscribe(dataDispoable)
        BleDeviceOperation.instance.writeData(
            getSceneModel(), currentDevice?.macAddress
        )
    }

    /**
     * 切换图片
     */
    fun rotateLeft() {
        // Steps one frame back and wraps from 1 to maxNum, e.g. frame 1 becomes 61.
        srcNum--

        if (srcNum <= 0) srcNum = maxNum
        updateCarImage()
    }

    fun rotateMiddle() {
        srcNum = 1
        updateCarImage()
    }

    /**
     * 切换图片
     */
    fun rotateRight() {
        // Steps one frame forward and wraps past maxNum to 1, e.g. frame 61 becomes 1.
        srcNum++

        if (srcNum > maxNum) {
            srcNum = 1
        }
        updateCarImage()
    }

    /**
     * getIdentifier returns 0 when no drawable with that name exists; in that case, or if loading
     * throws, the image falls back to frame 1 and srcNum is reset to match.
     */
    private fun updateCarImage() {
        try {
            val resId =
                resources.getIdentifier("device_rotate_$srcNum", "drawable", packageName)
            if (resId == 0) {
                srcNum = 1
                val resId =
                    resources.getIdentifier("device_rotate_$srcNum", "drawable", packageName)
                binding.ivPrd.setImageResource(resId)
            } else {
                binding.ivPrd.setImageResource(resId)
            }
        } catch (e: Exception) {
            srcNum = 1
            val resId = resources.getIdentifier("device_rotate_${srcNum}", "drawable", packageName)
            binding.ivPrd.setImageResource(resId)
        }
    }


    /**
     * On confirm, the stored JSON for this mode is overwritten with an empty string, so the
     * isEmpty checks treat the mode as unset. The tile goes back to the add icon with its default
     * name. If the deleted tile was selected, startSetModeData toggles it off, which sends false
     * to the device. The support card is then re-anchored.
     */
    fun showDeleteDialog(deviceValue: Int) {
        showMsgDialog(this, getShowText("device_mode_delete_title") ?: "是否删除该模式",
            getCancelText(), getShowText("device_mode_delete_confirm") ?: "删除", {}) {
            val userDataMMkv = getUserDataMMkv()
            if (userDataMMkv != null) {
                userDataMMkv.encode(
                    getModeDataKey(
                        currentDevice?.macAddress, deviceValue
                    ), ""
                )

                if (deviceValue == modePositions[2]) {
                    binding.ivMode3.setImageResource(EquipmentR.drawable.devicelist_add_device)
                    getShowText("device_x5proi_mode_diy1", binding.tvModeName3.context)?.let {
                        binding.tvModeName3.setText(it)
                    }
                    if (binding.ivMode3.isSelected) {
                        startSetModeData(2)
                    }
                } else {
                    binding.ivMode4.setImageResource(EquipmentR.drawable.devicelist_add_device)
                    getShowText("device_x5proi_mode_diy2", binding.tvModeName4.context)?.let {
                        binding.tvModeName4.setText(it)
                    }
                    if (binding.ivMode4.isSelected) {
                        startSetModeData(3)
                    }
                }
                adjustLayoutSupportPosition()
            }

        }
    }

    /**
     * 重命名
     * @param deviceValue Int
     */
    fun showReNameDialog(deviceValue: Int) {
        // Loads the saved mode before opening the dialog, so the current name can be prefilled.
        val modeDataString = getModeDataString(currentDevice!!.macAddress, deviceValue)
        var modeDataBean: X5PROModeDataBean? = null
        modeDataString?.run {
            modeDataBean = toBean<X5PROModeDataBean>()
        }
        val deviceNameDialog = DeviceNameDialog(this)
        deviceNameDialog.title = getShowText("desk_edit_modename")
        deviceNameDialog.setOnclickListener(object : DeviceNameDialog.onClickListener {
            override fun onCancelClick() {

            }

            // Renames the mode, clears both custom tiles' selection, updates the matching label
            // and writes the bean back as JSON under the same key.
            override fun onConfirmClick(name: String) {
                modeDataBean?.let {
                    it.name = name
                }
                binding.ivMode3.isSelected = false
                binding.ivMode4.isSelected = false

                if (deviceValue == modePositions[2]) {
                    binding.tvModeName3.text = name
                } else {
                    binding.tvModeName4.text = name
                }
                getUserDataMMkv()?.encode(
                    getModeDataKey(currentDevice?.macAddress, deviceValue),
                    modeDataBean?.toJson()
                )
            }
        })
        modeDataBean?.let {
            deviceNameDialog.name = it.name
        }
        XPopup.Builder(this).autoOpenSoftInput(true)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(deviceNameDialog)
            .show().show()

    }

    /**
     * Returning true consumes the long press, so the tile's normal click does not also fire.
     */
    override fun onLongClick(v: View?): Boolean {
        if (v == binding.llMode3) {
            showModeOpDialog(v!!, modePositions[2])
        } else if (v == binding.llMode4) {
            showModeOpDialog(v!!, modePositions[3])
        }
        return true
    }

    /**
     * The selected drawable comes from the selected-icon array and the default from the normal
     * array, both indexed by value. The selected state is added first because StateListDrawable
     * uses the first matching entry, and the empty state set matches any state.
     */
    private fun createImageSourceSelector(value: Int): StateListDrawable {
        val stateListDrawable = StateListDrawable()


        val resourceIds = getResourcesImageArray(R.array.x5pro_mode_imgIds)


        val selectedResId = ContextCompat.getDrawable(
            this, getResourcesImageArray(R.array.x5pro_mode_selected_imgIds)[value]
        )
        val normalResId = ContextCompat.getDrawable(this, resourceIds[value])

        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedResId)
        stateListDrawable.addState(intArrayOf(), normalResId)
        return stateListDrawable
    }

    /**
     * Does nothing for a custom mode that has no saved data. Otherwise it opens a delete/rename
     * menu above the tile, offset so the 150dp popup is centred over it but kept on screen.
     */
    fun showModeOpDialog(view: View, deviceValue: Int) {
        val x5PROModeOpDialog = ModeOpDialog(this)

        //如果未设置，直接返回
        val modeDataString = getModeDataString(currentDevice!!.macAddress, deviceValue)
        if (TextUtils.isEmpty(modeDataString)) {
            return
        }
        x5PROModeOpDialog.modeOpClickListener = object : ModeOpDialog.ModeOpClickListener {
            override fun onDelete() {
                showDeleteDialog(deviceValue)
            }

            override fun onReName() {
                showReNameDialog(deviceValue)
            }
        }

        //需要居中显示
        val half = binding.ivMode3.width / 2
        val imageView = if (deviceValue == modePositions[2]) binding.ivMode3 else binding.ivMode4
        val outLocation = IntArray(2)
        imageView.getLocationOnScreen(outLocation)
        val x = outLocation[0]

        val dialogWidth = ScreenUtils.dip2px(this, 150f)
        //计算弹窗的坐标，超出边界负数处理

        val screenWidth = ScreenUtils.getScreenWidth(this)
        // Centres the popup over the tile, then clamps it to the left edge, then to the right
        // edge. For example, on a 1080 px screen with a tile at x 800 and width 200, and a 450 px
        // popup: the offset is -125, the end is 1125 and over the edge, so the offset becomes
        // -(1080 - 1000) = -80.
        var aTanX: Int = -(dialogWidth / 2 - half)

        if (x + aTanX < 0) {
            aTanX = -x
        }

        val end = x + aTanX + dialogWidth

        info(TAG, "showModeOpDialog: $x $end")
        if (end > screenWidth) {
            aTanX = -(screenWidth - (x + imageView.width))
            info(TAG, "showModeOpDialog: $aTanX")
        }

        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .offsetX(aTanX)
            .atView(imageView).asCustom(x5PROModeOpDialog)
            .show()
        x5PROModeOpDialog.popupInfo.popupPosition = PopupPosition.Top
    }

    /**
     * When an update is needed, the update dialog is built once with the OTA page route, version
     * data and device. Dragging and tapping outside are allowed only when the update is not
     * forced, and the phone vibrates when the dialog first appears. Later calls re-show the same
     * dialog; a result with no update closes it.
     */
    override fun showOtaData(appVersionResult: AppVersionResult) {
        if (appVersionResult.isNeedUpdate) {
            info(TAG, "showOtaData: " + appVersionResult.upgradePackage)
            currentDevice?.let { me ->
                val deviceMap =
                    BleDeviceOperation.instance.getCynolixDevice(me.macAddress)
                if (deviceMap != null) {
                    val lastVersion = deviceMap.deviceVersion
                    if (forceDialog == null) {
                        forceDialog = ForceUpdateDialog(this)
                        forceDialog?.let { dialog ->
                            dialog.otaActivityName = "/module_x5proi/X5proiOtaActivity"
                            dialog.appVersionResult = appVersionResult
                            dialog.lastVersion = lastVersion
                            dialog.bindDeviceResultBean = currentDevice
                            val show =
                                XPopup.Builder(this).enableDrag(!appVersionResult.isForceUpdate)
                                    .isViewMode(true).dismissOnBackPressed(true).dismissOnTouchOutside(
                                        !appVersionResult.isForceUpdate
                                    ).asCustom(forceDialog).show()
                            if (show != null && !show.isShow) {
                                startVib(this)
                                show.show()
                            }
                        }
                    } else {
                        if (!forceDialog!!.isShow) {
                            forceDialog!!.show()
                        }
                    }
                }
            }
        } else {
            forceDialog?.dismiss()
        }
    }

    /**
     * Closes the update dialog after a successful OTA.
     */
    override fun showOtaSuccess() {
        forceDialog?.dismiss()
    }
}
