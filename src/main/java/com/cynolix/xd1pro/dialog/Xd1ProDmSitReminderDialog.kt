/*
 * Shows a device's sit reminder settings in a bottom popup and lets the user change them: an
 * on/off switch, the reminder interval and a combination of reminder modes. onCreate binds the
 * layout, wires the listeners and fills the controls from the cached Xd1ProDevice. It then passes
 * the three getter commands to offerValue and subscribes to notifications for macAddress. Incoming
 * notifications go through showNotifyData into the same display methods that the cached values
 * use. User changes go out through the host's sendDataToDevice, so the context must be a
 * BaseActivity. Drag callbacks from the popup scale and move the rlAnim section.
 */
package com.cynolix.xd1pro.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.CheckBox

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.popup.JalralorDragBottomPopup
import com.umeng.analytics.MobclickAgent
import com.cynolix.common.R.color
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.Xd1ProDevice
import com.cynolix.smart.ble.enableXD1SitReminder
import com.cynolix.smart.ble.getXD1EnableSitReminder
import com.cynolix.smart.ble.getXD1SitReminderMode
import com.cynolix.smart.ble.getXD1SitReminderTime
import com.cynolix.smart.ble.setXD1SitReminderTime
import com.cynolix.smart.ble.setXD1VibrationReminderMode
import com.cynolix.smart.dialog.Xd1SitReminderTimeDialog
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.BottomAnimator
import com.cynolix.smart.utils.startVib
import com.cynolix.smart.utils.isUserChecked
import com.cynolix.smart.utils.setRxBusListener
import com.cynolix.smart.utils.getDeviceControlTag
import com.cynolix.smart.utils.getDeviceControlPageName
import com.cynolix.smart.utils.getDeviceNameTag
import com.cynolix.smart.utils.getEventMap
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.info
import com.cynolix.xd1pro.R
import com.cynolix.xd1pro.databinding.Xd1proDialogDmSitAlertBinding

import io.reactivex.disposables.Disposable

/**
 * Implementing onDialogDismissListener is what makes onSizeChange and onDragDismiss receive drag
 * progress from the popup.
 */
class Xd1ProDmSitReminderDialog(context: Context) : BottomPopupView(context), JalralorDragBottomPopup.onDialogDismissListener {
    lateinit var binding: Xd1proDialogDmSitAlertBinding

    /**
     * Created by initListener and released in onDismiss through the host activity's unSubscribe.
     */
    var dataDispoable: Disposable? = null
    /**
     * True only while displaySedentaryTime or displaySedentaryEnable is updating controls. While
     * it is true, the interval group listener skips the event push and the device write.
     */
    private var isInitDeviceInfo = false

    /**
     * Must be set before the popup is created, because onCreate uses it for the device lookup, the
     * tags and the page name. If it is null, initListener creates no subscription.
     */
    var macAddress: String? = null
    /**
     * The height of rlAnim is read on the first drag and kept. lastScale and lastTranslate hold
     * the end values of the previous drag animation, so the next animation starts where the last
     * one stopped.
     */
    var viewHeight = 0
    var lastScale = 1.0
    var lastTranslate = 0.0
    /**
     * The interval in minutes that was last shown, never below 30. It is the starting value for
     * the custom time dialog.
     */
    var selectedTime = 0
    var diyPageName = ""

    private lateinit var nameTag: String
    /**
     * Holds the state last passed to changeSitViewStatus and stays null until the first call.
     */
    var sitEnable: Boolean? = null

    var mListener: Listener?
        get() = null
        set(value) {}

    private val TAG = "DmsSitReminderDialog"
    /**
     * The first argument given to isTargetData in showNotifyData. The second argument (11, 12 or
     * 16) picks the setting.
     */
    var siid = 13

    /**
     * Checks the sit reminder mode boxes: 0 light, 1 vibration, 2 voice,
     * 3 light + vibration, 4 light + voice, 5 vibration + voice, 6 all three.
     */
    fun showSitMode(mode: Int) {
        // Every CheckBox child is cleared first, so boxes from an earlier mode do not stay
        // checked. A mode outside 0..6 leaves all of them unchecked.
        val rg = binding.rgSitMode
        val count = rg.childCount

        for (i in 0 until count) {
            val rb = rg.getChildAt(i)
            if (rb is CheckBox) {
                rb.isChecked = false
            }
        }
        when (mode) {
            0 -> {
                binding.rbSitMode0.isChecked = true
            }
            1 -> {
                binding.rbSitMode1.isChecked = true
            }
            2 -> {
                binding.rbSitMode2.isChecked = true
            }
            3 -> {
                binding.rbSitMode0.isChecked = true
                binding.rbSitMode1.isChecked = true
            }
            4 -> {
                binding.rbSitMode0.isChecked = true
                binding.rbSitMode2.isChecked = true
            }
            5 -> {
                binding.rbSitMode1.isChecked = true
                binding.rbSitMode2.isChecked = true

            }
            6 -> {
                binding.rbSitMode0.isChecked = true
                binding.rbSitMode1.isChecked = true
                binding.rbSitMode2.isChecked = true
            }
        }
    }

    /**
     * Each label changes only when getShowText returns non-null; otherwise the text from the
     * layout stays.
     */
    fun initView() {
        getShowText("device_sedentary", binding.tvAppUpdateTitle.context)?.let {
            binding.tvAppUpdateTitle.text = it
        }
        getShowText("device_sedentary", binding.tvAlertTitle.context)?.let {
            binding.tvAlertTitle.text = it
        }

        getShowText("device_sedentary_prompt", binding.tvSitTimeValue.context)?.let {
            binding.tvSitTimeValue.text = it
        }
        getShowText("device_sit_reminder_type", binding.tvSitMode.context)?.let {
            binding.tvSitMode.text = it
        }
        binding.rbSitTime0.text = "60Min"
        binding.rbSitTime1.text = "90Min"
        binding.rbSitTime2.text = "120Min"

        getShowText("device_desk_reminder_light", binding.rbSitMode0.context)?.let {
            binding.rbSitMode0.text = it
        }
        getShowText("device_desk_reminder_vib", binding.rbSitMode1.context)?.let {
            binding.rbSitMode1.text = it
        }
        getShowText("device_desk_reminder_voice", binding.rbSitMode2.context)?.let {
            binding.rbSitMode2.text = it
        }


        // Setting isChecked in code, as showDeviceInfo and displaySedentaryEnable do, also fires
        // this listener. The isPressed check lets only touch changes reach the device and the
        // analytics.
        binding.checkboxSitTime.setOnCheckedChangeListener { rb, isChecked ->
            if (rb.isPressed) {
                changeSitViewStatus(isChecked)
                context.startVib()
                (context as BaseActivity<*>).sendDataToDevice(macAddress, enableXD1SitReminder(isChecked), getXD1EnableSitReminder())

                context.pushEvent(
                    macAddress.getDeviceControlTag("SedentaryRemindersSwitchClick_RemindersTracking"),
                    getEventMap("isOpen", if (isChecked) 1 else 0)
                )
            }
        }

        // Same isPressed guard as the switch. Any touch change on one mode box re-encodes all
        // three boxes through setSelectedMode.
        binding.rbSitMode0.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed){
                return@setOnCheckedChangeListener
            }
            setSelectedMode()

        }
        binding.rbSitMode1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed){
                return@setOnCheckedChangeListener
            }
            setSelectedMode()
        }
        binding.rbSitMode2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed){
                return@setOnCheckedChangeListener
            }
            setSelectedMode()
        }

        // Maps the checked id to minutes; any id other than rbSitTime0 or rbSitTime1 counts as
        // 120. For example, checking rbSitTime1 gives 90, the prompt shows 90, the custom label
        // resets, and setXD1SitReminderTime(90) is sent.
        binding.rgSitTime.setOnCheckedChangeListener { group, checkedId ->
            if (group.isUserChecked(checkedId)) {
                val time = if (checkedId == R.id.rbSitTime0) {
                    60
                } else if (checkedId == R.id.rbSitTime1) {
                    90
                } else {
                    120
                }
                // The prompt is updated even during initialization, so the text always matches the
                // checked button.
                getFormatLanguage(binding.tvSitTimeValue.context, "device_sit_prompt", time.toString())?.let {
                    binding.tvSitTimeValue.text = it
                }
                // A check made by displaySedentaryTime sets this flag, so values that came from
                // the device are not written back to it.
                if (!isInitDeviceInfo) {
                    context.pushEvent(
                        macAddress.getDeviceControlTag("SedentaryDurationClick_DurationTracking"),
                        getEventMap("Time", time)
                    )

                    getShowText("device_sit_time_diy", binding.tvDiySitTime.context)?.let {
                        binding.tvDiySitTime.text = it
                    }
                    // Turns the custom label back from the highlight colour used for custom
                    // values, because a preset is now selected.
                    binding.tvDiySitTime.setTextColor(resources.getColor(color.mainTextColor))

                    (context as BaseActivity<*>).sendDataToDevice(macAddress, setXD1SitReminderTime(time), getXD1SitReminderTime())

                }
            }
        }

        val width = getWidth()



        // The click handler pushes this tag as an event only when its text contains "T6", and then
        // opens the custom time dialog.
        binding.tvDiySitTime.tag = macAddress.getDeviceControlTag("SedentaryCustomClick")
        binding.tvDiySitTime.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                it.context.pushEvent(it.tag.toString())
            }
            mListener
            showSitTimeDialog()
        }

        // The mask is visible only while the reminder is off (see changeSitViewStatus). Its
        // handler does nothing except the same conditional tag event.
        binding.maskDmTop.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                it.context.pushEvent(it.tag.toString())
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.xd1pro_dialog_dm_sit_alert
    }

    /**
     * Reads the cached values from the device object. If no device is found, or it is not an
     * Xd1ProDevice, the controls keep their current state.
     */
    fun showDeviceInfo() {
        val cynolixDevice = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
        if (cynolixDevice is Xd1ProDevice) {
            cynolixDevice.let {
                val isEnableSitReminder = it.sitReminderEnable
                val sTime = it.sitReminderTime
                val sMode = it.sitReminderMode
                binding.checkboxSitTime.isChecked = isEnableSitReminder
                changeSitViewStatus(isEnableSitReminder)
                displaySedentaryTime(sTime)
                showSitMode(sMode)
            }
        }

    }

    /**
     * binding must be assigned before initView and the display methods, since they all read it.
     * Cached values are shown first; notifications answering the offered getters then update the
     * controls through showNotifyData.
     */
    override fun onCreate() {
        super.onCreate()
        binding = Xd1proDialogDmSitAlertBinding.bind(popupImplView)
        initView()
        initListener()
        showDeviceInfo()
        BleDeviceOperation.getInstance().offerValue(
            arrayListOf(
                getXD1EnableSitReminder(),
                getXD1SitReminderTime(),
                getXD1SitReminderMode()
            ), macAddress
        )
        nameTag = macAddress.getDeviceNameTag()
        info(TAG, "onCreate: $nameTag")
        diyPageName = macAddress.getDeviceControlPageName("SedentaryRemindersPage")
        // Paired with onPageEnd in onDismiss using the same diyPageName.
        MobclickAgent.onPageStart(diyPageName)
    }

    /**
     * Values below 30 are raised to 30. For example, 90 checks rbSitTime1 and restores the custom
     * label. 45 clears the group, shows "45Min" in the highlight colour and puts 45 in the prompt.
     * 20 is treated like 30.
     */
    fun displaySedentaryTime(value: Int) {
        // Raised before check() so the group listener, which fires on that call, does not send the
        // value back to the device.
        isInitDeviceInfo = true
        selectedTime = if (value >= 30) {
            value
        } else
            30
        binding.tvDiySitTime.setTextColor(resources.getColor(color.mainTextColor))
        when (selectedTime) {
            60 -> binding.rgSitTime.check(R.id.rbSitTime0)
            90 -> binding.rgSitTime.check(R.id.rbSitTime1)
            120 -> binding.rgSitTime.check(R.id.rbSitTime2)
            else -> {
                // No preset matches, so the group is cleared and the value appears only on the
                // custom label and in the prompt.
                binding.rgSitTime.clearCheck()
                binding.tvDiySitTime.text = "${selectedTime}Min"
                binding.tvDiySitTime.setTextColor(resources.getColor(color.xiaoqi_yellow))

                getFormatLanguage(binding.tvSitTimeValue.context, "device_sit_prompt", selectedTime.toString())?.let {
                    binding.tvSitTimeValue.text = it
                }
                // Must be reset before this early return; otherwise later user selections would be
                // skipped by the group listener.
                isInitDeviceInfo = false
                return
            }
        }
        getShowText("device_sit_time_diy", binding.tvDiySitTime.context)?.let {
            binding.tvDiySitTime.text = it
        }
        isInitDeviceInfo = false
    }

    override fun onDismiss() {
        super.onDismiss()
        (context as BaseActivity<*>).unSubscribe(dataDispoable)
        MobclickAgent.onPageEnd(diyPageName)
    }

    /**
     * Routes a notification by its second id: 11 carries a Boolean for the switch, 12 an Int
     * interval, 16 an Int mode. A null payload is ignored, and a payload of another type fails the
     * cast.
     */
    fun showNotifyData(it: C300_NOTIFY_DATA){
        if (it.isTargetData(siid, 11)) {
            displaySedentaryEnable(it)
        } else if (it.isTargetData(siid, 12)) {
            it.data?.let { item -> displaySedentaryTime(item as Int) }
        } else if (it.isTargetData(siid, 16)) {
            it.data?.let { item -> showSitMode(item as Int) }
        }
    }
    fun initListener() {
        // Subscribes only when there is no live subscription, so repeated calls do not stack
        // listeners.
        if (dataDispoable == null || dataDispoable!!.isDisposed) {
            dataDispoable = macAddress?.setRxBusListener(::showNotifyData)
        }
    }

    /**
     * A null notification or a null payload leaves the switch and the dimming unchanged.
     */
    fun displaySedentaryEnable(data: C300_NOTIFY_DATA?) {
        isInitDeviceInfo = true
        data?.data?.let {
            binding.checkboxSitTime.isChecked = it as Boolean
            changeSitViewStatus(it)
        }
        isInitDeviceInfo = false
    }

    /**
     * The dialog opens at selectedTime. Confirm shows and sends the chosen minutes and pushes an
     * analytics event; cancel does nothing.
     */
    fun showSitTimeDialog() {
        val dialog = Xd1SitReminderTimeDialog(context)
        dialog.mins = selectedTime
        dialog.setOnclickListener(object : Xd1SitReminderTimeDialog.onClickListener {
            override fun onCancelClick() {

            }

            override fun onConfirmClick(mins: Int) {

                // The display is updated first and clamps to 30. The value sent to the device is
                // the unclamped mins.
                displaySedentaryTime(mins)
                (context as BaseActivity<*>).sendDataToDevice(
                    macAddress,
                    setXD1SitReminderTime(mins),
                    getXD1SitReminderTime()
                )
                pushSitEvent(
                    "SedentaryCustomConfirmClick_DurationTracking",
                    "Time",
                    mins
                )
            }

        })
        // Keeps the host window from resizing or panning when the keyboard opens in the custom
        // time dialog.
        hostWindow?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        context.startVib()
        // Builds a draggable popup with rounded corners that closes on an outside touch, uses
        // BottomAnimator, and is destroyed when dismissed.
        XPopup.Builder(context)
            .isViewMode(false)
            .borderRadius(ScreenUtils.dip2px(context, 24f).toFloat())
            .enableDrag(true)
            .autoFocusEditText(true)
            .moveUpToKeyboard(false)
            .dismissOnTouchOutside(true)
            .customAnimator(BottomAnimator())
            .isDestroyOnDismiss(true)
            .asCustom(dialog)
            .show()
    }

    fun pushSitEvent(eventName: String, mapName: String, time: Int) {
        context.pushEvent(macAddress.getDeviceControlTag(eventName), getEventMap(mapName, time))
    }

    /**
     * When the reminder is off, the interval group, the mode group and the custom controls drop to
     * 0.4 alpha and the mask is shown.
     */
    fun changeSitViewStatus(enable: Boolean) {
        binding.maskDmTop.visibility = if (!enable) View.VISIBLE else View.GONE
        binding.rgSitTime.alpha = if (enable) 1.0f else 0.4f
        binding.rgSitMode.alpha = if (enable) 1.0f else 0.4f
        binding.bgDiy.alpha = if (enable) 1.0f else 0.4f
        binding.tvDiySitTime.alpha = if (enable) 1.0f else 0.4f
        sitEnable = enable
    }

    /**
     * Scale and offset grow with drag progress. For currentY 0.5 and viewHeight 1000, the scale
     * goes from lastScale to 0.9 and the offset to -60.
     */
    fun changeDialogSize(currentY: Float) {
        // The height is read only once, at the first drag, since later animations do not change
        // the measured height.
        if (viewHeight == 0) {
            viewHeight = binding.rlAnim.height
        }

        val scale = 1 - (currentY * 0.2)
        val scaleAnimation =
            ScaleAnimation(lastScale.toFloat(), scale.toFloat(), lastScale.toFloat(), scale.toFloat(), Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        val currentTranslate = -viewHeight * 0.12f * currentY

        val translateAnimation =
            TranslateAnimation(0f, 0f, lastTranslate.toFloat(), currentTranslate);

        // fillAfter keeps rlAnim at the end scale and offset. The next animation then starts from
        // lastScale and lastTranslate, so the view does not jump.
        val animationSet = AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.fillAfter = true;
        animationSet.addAnimation(translateAnimation);

        binding.rlAnim.startAnimation(animationSet);
        // Saved so the next call starts its animation from where this one ended.
        lastTranslate = currentTranslate.toDouble()
        lastScale = scale

    }

    override fun onSizeChange(currentY: Float) {
        changeDialogSize(currentY)
    }

    override fun onDragDismiss() {
    }

    override fun onDestroy() {
        super.onDestroy()
        info(TAG, "onDestroy: ")
    }

    /**
     * Encodes the checked mode boxes as the mode value sent to the device;
     * a single checked box is made unclickable so it cannot be unchecked.
     */
    fun setSelectedMode() {
        var mode = 1
        val checkSitMode0 = binding.rbSitMode0.isChecked
        val checkSitMode1 = binding.rbSitMode1.isChecked
        val checkSitMode2 = binding.rbSitMode2.isChecked
        // All three boxes become clickable again first, so a box locked earlier is unlocked as
        // soon as a second box is checked.
        binding.rbSitMode0.isClickable = true
        binding.rbSitMode1.isClickable = true
        binding.rbSitMode2.isClickable = true
        if (checkSitMode0 && checkSitMode1 && checkSitMode2) {
            mode = 0x06
        } else if (checkSitMode0 && checkSitMode1) {
            mode = 0x03
        } else if (checkSitMode0 && checkSitMode2) {
            mode = 0x04
        } else if (checkSitMode1 && checkSitMode2) {
            mode = 0x05
        } else if (checkSitMode0) {
            mode = 0x0
            binding.rbSitMode0.isClickable = false

        }  else if (checkSitMode1) {
            mode = 0x01
            binding.rbSitMode1.isClickable = false

        }  else if (checkSitMode2) {
            mode = 0x02
            binding.rbSitMode2.isClickable = false

        } else {
            // When no box is checked the code also sends 0, the same value as light alone.
            mode = 0x00
        }
        // The cached device is updated, so showDeviceInfo shows this mode when the popup opens
        // again. Unlike the other writes, this one passes no getter command to sendDataToDevice.
        val device = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
        if (device is Xd1ProDevice){
            device.sitReminderMode = mode
        }
        (context as BaseActivity<*>).sendDataToDevice(macAddress, setXD1VibrationReminderMode(mode))
        info(TAG, "setSelectedMode: $mode")
    }

    interface Listener
}
