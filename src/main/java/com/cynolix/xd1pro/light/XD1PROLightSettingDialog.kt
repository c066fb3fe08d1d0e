/*
 * A bottom popup for an ambient light: it shows three tabs (mode, colour, brightness) backed by a
 * pager, a switch, a reset button and a mask over the controls. onCreate binds the views and
 * builds the tab lists. It also subscribes to notifications for macAddress and wires the switch
 * and reset to writes on the device found for that address. Incoming ambient-light notifications
 * update the switch and the mask. onDismiss drops the subscription, so macAddress must be set
 * before the popup is shown.
 */
package com.cynolix.xd1pro.light

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.Xd1ProDevice
import com.cynolix.smart.ble.XD1AmbientLightColor
import com.cynolix.smart.ble.ambientLight
import com.cynolix.smart.ble.ambientLightModel
import com.cynolix.smart.ble.brightness
import com.cynolix.smart.ble.color
import com.cynolix.smart.ble.enableAmbientLight
import com.cynolix.smart.ble.setAmbientLightModel
import com.cynolix.smart.ble.setBrightness
import com.cynolix.smart.ble.setXD1AmbientLightColor
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.UserDataMMkv
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setRxBusListener
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setShowText
import com.cynolix.xd1pro.R
import com.cynolix.xd1pro.databinding.Xd1proLightSetDialogBinding
import io.reactivex.disposables.Disposable

class XD1PROLightSettingDialog(context: Context) : BottomPopupView(context) {
    private val TAG:String = "C300LightSettingDialog"

    /**
     * Parallel to imageViewList: index 0 is mode, 1 is colour and 2 is brightness, the same
     * numbers showFragment passes to the pager.
     */
    lateinit var textViewList: List<TextView>
    lateinit var imageViewList: List<ImageView>
    /**
     * Written only by showSceneData, from piid 1 of SIID_LINK notifications.
     */
    var modePosition:Int? = null
    var macAddress:String? = null
    private var isFromDmPage = false
    fun setFromDmPage(fromDmPage: Boolean) {
        isFromDmPage = fromDmPage
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xd1pro_light_set_dialog
    }

    lateinit var binding: Xd1proLightSetDialogBinding
    override fun onCreate() {
        super.onCreate()
        // popupImplView is the view inflated from the layout returned by getImplLayoutId.
        binding = Xd1proLightSetDialogBinding.bind(popupImplView)


        binding.tvBrightnesss.setShowText("device_desk_brightness_adjustment")
        binding.rbLightColors.setSafeListener("FragmentUtils") {
            showFragment(1)
        }

        binding.rbLightMode.setSafeListener("FragmentUtils") {
            showFragment(0)
        }

        binding.rbLightBrightless.setSafeListener("FragmentUtils") {
            showFragment(2)
        }
        // If macAddress is still null here, no subscription is made and notifications are never
        // shown.
        initListener()
        textViewList =
            listOf(binding.tvMode, binding.tvColor,  binding.tvBrightnesss)
        imageViewList =
            listOf(binding.rbLightMode, binding.rbLightColors,  binding.rbLightBrightless)

        // Tints only the mode icon, to match the pager's starting page 0; the text colours are not
        // set until showFragment runs.
        binding.rbLightMode.setColorFilter(Color.YELLOW)
        // When the popup opens, it passes the ambientLight and color keys with this address to
        // BleDeviceOperation; onDismiss makes the same call with ambientLightModel.
        BleDeviceOperation.getInstance()
            .offerValue(
                mutableListOf(ambientLight, color),
                macAddress
            )
        val device = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
        binding.rbLightSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed()) return@setOnCheckedChangeListener
            val dataKey1 = enableAmbientLight(isChecked)
            val dataKey2 = ambientLight
            info(TAG, "onCreate: $modePosition")
            // The enable value and the ambientLight key are packed into one payload. If no device
            // is found for the address, nothing is written.
            val sendData = C300iDataSend.getInstance().sendData(arrayListOf(dataKey1,dataKey2))
            device?.writeLongData(sendData)
        }
        // Throws if the popup was not created with a BaseActivity context; onDismiss and the reset
        // toast make the same cast.
        val adapter = XDIPROLightsFragmentAdapter(context as BaseActivity<*>)
        adapter.setMacAddress(macAddress)
        binding.fragmentContainerView.adapter = adapter
        // Swiping is off, so the page changes only through showFragment.
        binding.fragmentContainerView.setUserInputEnabled(false)

        binding.btReset.setSafeListener("FragmentUtils") {
            // Three setters (mode 4, colour #fff000, brightness 100) are followed by the three
            // plain keys, all sent as one payload.
            val dataList = arrayListOf(
                setAmbientLightModel(4),
                setXD1AmbientLightColor(Color.parseColor("#fff000")),
                setBrightness(100),
                ambientLightModel,
                XD1AmbientLightColor,
                brightness
            )
            UserDataMMkv?.encode("KEY_C300iLight_Data$macAddress", "")
            device?.let {
                // The reset is written only when the device is an Xd1ProDevice.
                if (it is Xd1ProDevice){
                    val mutableData = C300iDataSend.getInstance().sendData(dataList)
                    it.writeLongData(mutableData)
                }
            }
            UserDataMMkv?.encode("KEY_C300iLight_Data$macAddress", "")

            (context as BaseActivity<*>).showCenterToast("device_c300i_light_reset_toast".getShowText(context)
                ?: "\u6062\u590d\u9ed8\u8ba4\u8bbe\u7f6e\u6210\u529f\uff0c\u6c1b\u56f4\u706f\u5df2\u5207\u6362\u4e3a\u5355\u8272\u6a21\u5f0f")

        }
        // For other device types, or a null device, the mask keeps its visibility from the layout.
        if (device is Xd1ProDevice){
            binding.ivMask.visibility = if ((device as Xd1ProDevice).lightEnable) View.GONE else View.VISIBLE
        }
        // the mask swallows clicks while the light is switched off
        binding.ivMask.setSafeListener("FragmentUtils") {
        }
        binding.tvColorName.setShowText("device_c300i_light")
        binding.btReset.setShowText("device_light_reset")
        binding.tvColor.setShowText("device_light_color_adjustment")
        binding.tvMode.setShowText("device_light_mode_adjustment")
    }

    var dataDispoable: Disposable? = null
    /**
     * The guard keeps a second call from stacking another subscription while one is still live.
     */
    fun initListener(){
        if (dataDispoable == null || dataDispoable?.isDisposed == true) {
            macAddress?.let {
                dataDispoable = setRxBusListener(it){
                    showNotifyData(it)
                }
            }
        }
    }

    fun showNotifyData(it: C300_NOTIFY_DATA) {
        // Notifications whose siid matches neither case are ignored.
        if (it.siid == C300SIID.SIID_Ambient_Light.siidValue) {
            showAmbientLightData(it)
        }else if (it.siid == C300SIID.SIID_LINK.siidValue ){
            showSceneData(it)
        }
    }

    fun showSceneData(data: C300_NOTIFY_DATA){
        val piid = data.piid
        val datas = data.data
        if (datas != null && piid == 1) {
            // The cast throws if piid 1 carries anything other than an Int.
            modePosition = datas as Int
        }
    }


    private fun showAmbientLightData(data: C300_NOTIFY_DATA) {
        val piid = data.piid
        val datas = data.data
        // Only piid 1, the on/off state, is handled. Off shows the mask and on hides it.
        if (datas != null && piid == 1) {
            //开关
            binding.rbLightSwitch.isChecked = datas as Boolean
            binding.ivMask.visibility = if (datas) View.GONE else View.VISIBLE
        }
    }

    /**
     * For example, position 1 makes the colour text yellow and the other texts grey, clears every
     * icon tint and smooth-scrolls the pager to page 1. A null position greys every text, clears
     * every tint and leaves the page unchanged.
     */
    fun showFragment(position: Int?){
        textViewList.forEachIndexed { index, textView ->
            if (position != null && index == position){
                textView.setTextColor( context.resources.getColor(com.cynolix.common.R.color.xiaoqi_yellow))
            }else{
                textView.setTextColor( context.resources.getColor(com.cynolix.common.R.color.xiaoqi_bgColor_60))

            }
        }
        imageViewList.forEachIndexed { index, imageView ->
            if (position != null && index == position){
                // The colour icon never gets the yellow tint, even when it is selected.
                if (imageView.id == binding.rbLightColors.id){
                    imageView.setColorFilter(Color.TRANSPARENT)
                } else{
                    imageView.setColorFilter(Color.YELLOW)
                }
            }else{
                imageView.setColorFilter(Color.TRANSPARENT)
            }
        }
        if (position != null) {
            binding.fragmentContainerView.setCurrentItem(position,true)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        (context as BaseActivity<*>).unSubscribe(dataDispoable)
        BleDeviceOperation.getInstance()
            .offerValue(
                mutableListOf(ambientLightModel),
                macAddress
            )
        info(TAG, "onDismiss: ")
    }
}
