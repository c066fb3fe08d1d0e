/*
 * Bottom popup that shows and edits a Bluetooth device's sedentary reminder: an on/off switch, an
 * interval (60, 90 or 120 minutes, or a custom value from a picker) and a reminder mode. onCreate
 * binds the views, subscribes to notifications for macAddress, fills the controls from the cached
 * device object and then passes the three setting commands to offerValue. User changes send
 * commands through the hosting BaseActivity and record analytics events. Device values reach the
 * controls through the display methods, which raise isInitDeviceInfo so the interval listener does
 * not send them back. macAddress must be set before creation, and the context must be a
 * BaseActivity.
 */
package com.cynolix.module_x5proi.dialog

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.RadioButton
import androidx.core.view.children
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.popup.DmDialogPickerPopup
import com.lxj.xpopupext.popup.JalralorDragBottomPopup
import com.umeng.analytics.MobclickAgent
import com.cynolix.common.R as CommonR
import com.cynolix.devicex5proi.R
import com.cynolix.devicex5proi.databinding.C300iDialogDmSitAlertBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300IDevice
import com.cynolix.smart.ble.enableSitReminder
import com.cynolix.smart.ble.setSitReminderTime
import com.cynolix.smart.ble.setVibrationReminderMode
import com.cynolix.smart.ble.sitReminderTime
import com.cynolix.smart.ble.vibrationReminderMode
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.getDeviceControlPageName
import com.cynolix.smart.utils.getDeviceControlTag
import com.cynolix.smart.utils.getDeviceNameTag
import com.cynolix.smart.utils.getEventMap
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.isUserChecked
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setRxBusListener
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setShowText
import com.cynolix.smart.utils.setShowTextFormat
import com.cynolix.smart.utils.showSitTimeDiyPicker
import com.cynolix.smart.utils.startVib
import io.reactivex.disposables.Disposable

/**
 * Drag progress arrives through onSizeChange from the JalralorDragBottomPopup listener interface
 * and scales and shifts rlAnim.
 */
class C300DmSitReminderDialog(context: Context) : BottomPopupView(context),
    JalralorDragBottomPopup.onDialogDismissListener {
    lateinit var binding : C300iDialogDmSitAlertBinding
    /**
     * Service id passed to isTargetData together with property ids 1, 2 and 14 in showNotifyData.
     */
    var siid = 2

    /**
     * RxBus subscription created once in initListener and released through the host's unSubscribe
     * in onDismiss.
     */
    var dataDispoable:Disposable?=null
    var sitEnable:Boolean?=null
    /**
     * True while display methods set controls in code; the interval listener checks it so those
     * changes are not sent back to the device.
     */
    private var isInitDeviceInfo = false
    var macAddress:String?=null
    /**
     * Last shown interval in minutes, never below 30; it seeds the custom picker.
     */
    var selectedTime = 0
    private lateinit var nameTag:String
    private val TAG = "DmsSitReminderDialog"

    /**
     * Height of rlAnim, read on the first drag callback and reused for later translations.
     */
    var viewHeight = 0

    var diyPageName = ""
    override fun getImplLayoutId(): Int {

        return R.layout.c300i_dialog_dm_sit_alert
    }
    fun showDeviceInfo(){
        // The cast requires the device found for macAddress to be a C300IDevice; any other result
        // throws here.
        val cynolixDevice = BleDeviceOperation.getInstance().getCynolixDevice(macAddress) as C300IDevice
        val sitReminderEnable = cynolixDevice.sitReminderEnable
        val sitReminderTime = cynolixDevice.sitReminderTime
        val sitReminderMode = cynolixDevice.sitReminderMode
        binding.checkboxSitTime.isChecked = sitReminderEnable
        changeSitViewStatus(sitReminderEnable)
        displaySedentaryTime(sitReminderTime)
        displaySedentaryMode(sitReminderMode)
    }
    override fun onCreate() {
        super.onCreate()
        // The binding must exist before initView, initListener and showDeviceInfo touch any view.
        binding = C300iDialogDmSitAlertBinding.bind(popupImplView)
        initView()
        initListener()
        // Cached values fill the controls at once, before any notification arrives.
        showDeviceInfo()


        val offers = mutableListOf<ByteArray>()
        offers.add(enableSitReminder)
        offers.add(sitReminderTime)
        offers.add(vibrationReminderMode)
        BleDeviceOperation.getInstance().offerValue(offers, macAddress)

        nameTag = getDeviceNameTag(macAddress)

        info(TAG, "onCreate: ${nameTag}")
        // For the C300I name tag, the first and third mode buttons get different labels.
        if(nameTag == "C300I"){
            binding.rbSitMode0.setShowText("device_lumbar_vibration")
            binding.rbSitMode2.setShowText("device_lumbar_massage")
        }
        diyPageName = getDeviceControlPageName(macAddress,"SedentaryRemindersPage")
        // Paired with onPageEnd in onDismiss, so both use the same diyPageName.
        MobclickAgent.onPageStart(diyPageName)
    }

    fun initView() {
        binding.tvAppUpdateTitle.setShowText("device_sedentary")
        binding.tvAlertTitle.setShowText("device_sedentary")
        binding.tvSitTimeValue.setShowText("device_sedentary_prompt")
        binding.rbSitMode0.setShowText("device_sit_time_vibrate")
        binding.tvSitMode.setShowText("device_sit_reminder_type")
        binding.rbSitTime0.text = "60Min"
        binding.rbSitTime1.text = "90Min"
        binding.rbSitTime2.text = "120Min"

        // The isPressed check skips changes made in code by showDeviceInfo and
        // displaySedentaryEnable, so only a touch sends the enable command.
        binding.checkboxSitTime.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                return@setOnCheckedChangeListener
            }
            changeSitViewStatus(isChecked)
            startVib(context)
            //发送开关指令
            (context as BaseActivity<*>).sendDataToDevice(macAddress,enableSitReminder(isChecked), enableSitReminder)
            context.pushEvent(getDeviceControlTag(macAddress,"SedentaryRemindersSwitchClick_RemindersTracking"),
                getEventMap("isOpen",if(isChecked) 1 else 0))
        }

        binding.rgSitMode.setOnCheckedChangeListener { group, checkedId ->
            if(!group.isUserChecked(checkedId))return@setOnCheckedChangeListener
            // rbSitMode0 maps to mode 1 and every other button to mode 2.
            val mode = if (checkedId == R.id.rbSitMode0) 0x01 else 0x02
            (context as BaseActivity<*>).sendDataToDevice(macAddress,setVibrationReminderMode(mode), vibrationReminderMode)
            pushSitEvent("SedentaryRemindersTypeClick_RemindersTypeTracking", "code", mode)
        }

        binding.rgSitTime.setOnCheckedChangeListener { group, checkedId ->
            if(!group.isUserChecked(checkedId))return@setOnCheckedChangeListener
            // For example, rbSitTime1 gives 90; any id other than the first two gives 120.
            val time = when (checkedId) {
                R.id.rbSitTime0 -> {
                    60
                }
                R.id.rbSitTime1 -> {
                    90
                }
                else -> 120
            }
            // The prompt text updates even for checks made in code, so it always follows the shown
            // interval.
            binding.tvSitTimeValue.setShowTextFormat("device_sit_prompt", time.toString())
            // When displaySedentaryTime checks a preset, stop here so no event or command echoes
            // the device value.
            if (isInitDeviceInfo) {
                return@setOnCheckedChangeListener
            }
            context.pushEvent(getDeviceControlTag(macAddress,"SedentaryDurationClick_DurationTracking"),
                getEventMap("Time", time))

            // Choosing a preset returns the custom label to its default text and color.
            binding.tvDiySitTime.setShowText("device_sit_time_diy")
            binding.tvDiySitTime.setTextColor(resources.getColor(CommonR.color.mainTextColor))
            //发送设置时间
            (context as BaseActivity<*>).sendDataToDevice(macAddress,setSitReminderTime(time), sitReminderTime)
        }
        getWidth()

        //自定义时间
        binding.tvDiySitTime.tag = getDeviceControlTag(macAddress,"SedentaryCustomClick")
        // The picker opens on selectedTime; both cancel and confirm run resetView to undo the drag
        // scaling.
        binding.tvDiySitTime.setSafeListener {
            this.context.showSitTimeDiyPicker(
                selectedTime.toString(),
                this,
                object : DmDialogPickerPopup.DmDialogCancelListener {
                    override fun onCancel() {
                        resetView()
                    }
                },
                object : CommonPickerListener{
                    override fun onItemSelected(position: Int, content: String?) {
                        resetView()
                        // Picking 90 here checks rbSitTime1 through displaySedentaryTime, but its
                        // raised flag stops the group listener, so only the command below is sent.
                        displaySedentaryTime(content!!.toInt())
                        //发送指令
                        (context as BaseActivity<*>).sendDataToDevice(macAddress,setSitReminderTime(content.toInt()), sitReminderTime)
                        pushSitEvent("SedentaryCustomConfirmClick_DurationTracking","Time",content.toInt())
                    }

                    override fun onCancel() {
                        context.pushEvent(getDeviceControlTag(macAddress,"SedentaryCustomCancelClick"))
                    }
                },360)

        }
        // A click listener makes the mask consume taps, so while it is visible (switch off) taps
        // on it do nothing.
        binding.maskDmTop.setSafeListener {

        }


    }

    /**
     * Releases the notification subscription and ends the analytics page started in onCreate.
     */
    override fun onDismiss() {
        super.onDismiss()
        (context as BaseActivity<*>).unSubscribe(dataDispoable)
        MobclickAgent.onPageEnd(diyPageName)
    }


    /**
     * Property 1 carries the enable flag, 2 the interval and 14 the mode; a null payload is
     * ignored.
     */
    fun showNotifyData(it:C300_NOTIFY_DATA){
        if(it.isTargetData(siid,1)){
            displaySedentaryEnable(it)
        }else if(it.isTargetData(siid,2)){
            it.getData<Int>()?.let {
                displaySedentaryTime(it)
            }
        }else if(it.isTargetData(siid,14)){
            it.getData<Int>()?.let {
                displaySedentaryMode(it)
            }
        }
    }

    fun displaySedentaryTime(it:Int){
        isInitDeviceInfo = true
        // Values below 30 are raised to 30; for example, 20 shows as a custom "30Min".
        selectedTime = if(it<30) 30 else it
        binding.tvDiySitTime.setTextColor(resources.getColor(CommonR.color.mainTextColor))
        // 60, 90 and 120 check a preset. Any other value clears the group and shows the custom
        // label in yellow with its own prompt.
        when(selectedTime){
            60->{
                binding.rgSitTime.check(R.id.rbSitTime0)
            }
            90->{
                binding.rgSitTime.check(R.id.rbSitTime1)
            }
            120->{
                binding.rgSitTime.check(R.id.rbSitTime2)
            }
            else ->{
                binding.rgSitTime.clearCheck()
                binding.tvDiySitTime.text = "${selectedTime}Min"
                binding.tvDiySitTime.setTextColor(resources.getColor(CommonR.color.xiaoqi_yellow))
                binding.tvSitTimeValue.setShowTextFormat("device_sit_prompt", selectedTime.toString())
                // The flag is lowered before the early return as well, otherwise later user picks
                // would never be sent.
                isInitDeviceInfo = false
                return
            }
        }
        binding.tvDiySitTime.setShowText("device_sit_time_diy")
        isInitDeviceInfo = false
    }

    /**
     * @param it 1 起始的选项序号
     */
    fun displaySedentaryMode(it:Int){
        // The mode is 1-based: 1 checks the first child, while 0 or a value past the child count
        // checks nothing. Every child must be a RadioButton.
        binding.rgSitMode.children.forEachIndexed { index, view ->
            if(index+1==it){
                (view as RadioButton).isChecked = true
            }
        }
    }


    fun initListener(){
        // Subscribes only if there is no live subscription; with a null macAddress none is made.
        if (dataDispoable == null || dataDispoable!!.isDisposed) {
            macAddress?.let {
                dataDispoable = setRxBusListener(it,::showNotifyData)
            }
        }
    }

    fun displaySedentaryEnable(it:C300_NOTIFY_DATA?){
        // A null notification or payload leaves the switch and the dimming unchanged.
        isInitDeviceInfo = true
        it?.getData<Boolean>()?.let {
            binding.checkboxSitTime.isChecked = it
            changeSitViewStatus(it)
        }
        isInitDeviceInfo = false
    }

    fun pushSitEvent(eventName:String, mapName:String, value:Int){
        context.pushEvent(getDeviceControlTag(macAddress,eventName),getEventMap(mapName,value))
    }

    fun resetView(){
        // fillAfter keeps the reset animation's end state on rlAnim, replacing any drag scaling.
        val anim = AnimationUtils.loadAnimation(context,CommonR.anim.reset_sitreminder)
        anim.fillAfter = true
        binding.rlAnim.startAnimation(anim)
    }

    fun changeSitViewStatus(isChecked:Boolean){
        // Off shows the mask and dims the interval, mode and custom controls to 0.4; on hides it
        // and restores full opacity.
        binding.maskDmTop.visibility = if(!isChecked) View.VISIBLE else View.GONE
        binding.rgSitTime.alpha = if(isChecked) 1f else 0.4f
        binding.rgSitMode.alpha = if(isChecked) 1f else 0.4f
        binding.bgDiy.alpha = if(isChecked) 1f else 0.4f
        binding.tvDiySitTime.alpha = if(isChecked) 1f else 0.4f
        sitEnable = isChecked
    }

    /**
     * The last applied offset and scale become the start of the next animation, so each drag step
     * continues from where the previous one ended.
     */
    var lastTranslate = 0.0
    var lastScale = 1.0

    fun changeDialogSize(percent:Float){

        if(viewHeight==0){
            viewHeight = binding.rlAnim.height
        }
        // Percent 0.5 gives a scale of 0.9 and, with a height of 500, a shift of -30 pixels;
        // percent 1 gives 0.8 and -60.
        val curScale = 1-percent*0.2
        val scale = ScaleAnimation(lastScale.toFloat(),curScale.toFloat(),lastScale.toFloat(),curScale.toFloat(),
            Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f)
        val curTranslate = -viewHeight*0.12f*percent
        val translate = TranslateAnimation(0f,0f, lastTranslate.toFloat(),curTranslate)
        // The set shares one interpolator, and fillAfter holds the final scale and offset until
        // the next step.
        val set = AnimationSet(true)
        set.addAnimation(scale)
        set.fillAfter = true
        set.addAnimation(translate)
        binding.rlAnim.startAnimation(set)
        lastTranslate = curTranslate.toDouble()
        lastScale = curScale

    }
    /**
     * Each drag step is forwarded as a percent to changeDialogSize.
     */
    override fun onSizeChange(percent: Float) {
        changeDialogSize(percent)
    }

    override fun onDestroy() {
        super.onDestroy()
        info(TAG, "onDestroy: ")
    }

    override fun onDragDismiss() {

    }
}
