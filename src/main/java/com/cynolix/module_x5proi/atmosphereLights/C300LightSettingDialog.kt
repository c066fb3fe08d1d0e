/*
 * A bottom popup that shows and controls a BLE device's ambient light. On creation it queries the
 * light's enable state and color, and the scene mode unless opened from the DM page. It then
 * listens for that device's notify data and mirrors it into the switch, mask and scene position.
 * Switch presses and the reset button build command lists that C300iDataSend wraps before they are
 * written to the device. Two tabs move a paged container between the color and mode pages. Set
 * macAddress, modeLight and setFromDmPage before the popup is created, because onCreate reads them
 * once.
 */
package com.cynolix.module_x5proi.atmosphereLights

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.common.R as CommonR
import com.cynolix.devicex5proi.R
import com.cynolix.devicex5proi.databinding.C300LightSetDialogBinding
import com.cynolix.module_x5proi.moreSetting.ModeLight
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300IDevice
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.enableAmbientLight
import com.cynolix.smart.ble.getAmbientLight
import com.cynolix.smart.ble.getAmbientLightModel
import com.cynolix.smart.ble.getColor
import com.cynolix.smart.ble.getSceneModel
import com.cynolix.smart.ble.setAmbientLightModel
import com.cynolix.smart.ble.setColor
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setRxBusListener
import com.cynolix.smart.utils.setSafeListener
import io.reactivex.disposables.Disposable

class C300LightSettingDialog(context: Context) : BottomPopupView(context) {
    private val TAG = "C300LightSettingDialog"

    /**
     * Serves both as the key for BleDeviceOperation lookups and as the RxBus listener key. When it
     * is null, no notify listener is registered.
     */
    var macAddress: String? = null
    /**
     * Updated from scene notifications with PIID 1. Here it is only logged.
     */
    var modePosition: Int? = null
    var modeLight: ModeLight? = null
    /**
     * When true, the scene-mode query is left out of the initial request.
     */
    private var isFromDmPage: Boolean = false

    /**
     * Index order matches page order in showFragment: 0 is color, 1 is mode.
     */
    lateinit var textViewList: List<TextView>

    /**
     * Subscription created in initListener and released in onDismiss.
     */
    var dataDispoable : Disposable? = null
    lateinit var binding: C300LightSetDialogBinding

    fun setFromDmPage(isFromDmPage: Boolean) {
        this.isFromDmPage = isFromDmPage
    }

    override fun getImplLayoutId(): Int {
        return R.layout.c300_light_set_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = C300LightSetDialogBinding.bind(popupImplView)

        binding.rbLightColors.setSafeListener {
            // A view tag containing "T6" is sent as an event before the page changes.
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            showFragment(0)
        }

        binding.rbLightMode.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            showFragment(1)
        }

        // Subscribing before the queries below are offered lets their replies reach
        // showNotifyData.
        initListener()

        textViewList = listOf(
            binding.tvColor,
            binding.tvMode
        )

        // Queues three read requests for this address, or two when opened from the DM page.
        BleDeviceOperation.getInstance().offerValue(ArrayList<ByteArray>().apply{
            add(getAmbientLight())
            add(getColor())
            if (!isFromDmPage)
            add(getSceneModel())
        },macAddress)

        // May be null when no device is known for the address; the switch writes below then do
        // nothing.
        val cynolixDevice = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)



        binding.rbLightSwitch.setOnCheckedChangeListener { buttonView,ischeck ->

            //是否按到了
            if (buttonView.isPressed){
                // The enable write is followed by a read-back of the light state, so the device's
                // reply updates the mask and label through showAmbientLightData.
                val list: java.util.ArrayList<ByteArray> = ArrayList()
                list.add(enableAmbientLight(ischeck))
                list.add(getAmbientLight())

                info(TAG, "onCreate: $modePosition" )
                val data =
                    C300iDataSend.getInstance().sendData(list)
                cynolixDevice?.writeLongData(data!!)
            }

        }


        // The adapter needs the hosting activity, so the context must be a BaseActivity.
        val lightsFragmentAdapter = LightsFragmentAdapter((context as BaseActivity<*>))
        lightsFragmentAdapter.modeLight = modeLight
        lightsFragmentAdapter.macAddress = macAddress
        binding.fragmentContainerView.setAdapter(lightsFragmentAdapter)

        // Swiping is disabled, so pages change only through the tab buttons.
        binding.fragmentContainerView.setUserInputEnabled(false)

        //重置按钮点击事件
        binding.btReset.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            //设置为默认单色模式
            val list: java.util.ArrayList<ByteArray> = ArrayList()
            val parseColor = Color.parseColor("#fff000")
            // Each setter is followed by its matching getter, so the device reports back the mode
            // and color it applied.
            list.add(setAmbientLightModel(1))
            list.add(setColor(parseColor))
            list.add(getAmbientLightModel())
            list.add(getColor())

            val mmkv = getUserDataMMkv()
            // Clears the stored light data under a key built from the address, e.g. "AA" gives
            // "KEY_C300iLight_DataAA".
            mmkv?.encode("KEY_C300iLight_Data$macAddress", "")

            // The smart cast lets writeLongData be called directly. Nothing is sent for other
            // device types.
            if (cynolixDevice is C300IDevice) {

                val data = C300iDataSend.getInstance().sendData(list)
                cynolixDevice.writeLongData(data!!)
            }

            // 把mmkv数据置空
            val mmkv2 = getUserDataMMkv()
            mmkv2?.encode("KEY_C300iLight_Data$macAddress", "")

            (context as BaseActivity<*>).showCenterToast(getShowText("device_c300i_light_reset_toast",context) ?: "恢复默认设置成功，氛围灯已切换为单色模式")

        }

        //根据设备灯的开启状态，显示不同的蒙层
        if (cynolixDevice != null) {
            // The mask covers the controls while the light is off.
            val lightEnable = (cynolixDevice as C300IDevice).lightEnable
            binding.ivMask.visibility = if (lightEnable) View.GONE else View.VISIBLE
            binding.tvSwitch.text = if (lightEnable) getShowText("device_light_turn_off",context) ?: "关灯" else getShowText("device_light_turn_on",context) ?: "开灯"
        }

        //点击蒙层，不做任何操作
        binding.ivMask.setSafeListener {
            if (it.tag != null && it.tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
        }




            // Localized texts replace the layout defaults only when getShowText returns one;
            // otherwise the layout text stays.
            binding.tvColorName.context?.let { context ->
                (getShowText("device_c300i_light",context))?.let { text ->
                    binding.tvColorName.text =
                        text
                }
            }

            binding.btReset.context?.let { context ->
                (getShowText("device_light_reset",context))?.let { text ->
                    binding.btReset.text =
                        text
                }
            }

            binding.tvColor.context?.let { context ->
                (getShowText("device_light_color_adjustment",context))?.let { text ->
                    binding.tvColor.text =
                        text
                }
            }

            binding.tvMode.context?.let { context ->
                (getShowText("device_light_mode_adjustment",context))?.let { text ->
                    binding.tvMode.text =
                        text
                }
            }
    }


    fun initListener() {
        // Registers only when there is no live subscription, so repeated calls do not add a second
        // listener.
        if (dataDispoable ==null || dataDispoable!!.isDisposed) {
            if (macAddress != null) {
                dataDispoable = setRxBusListener<C300_NOTIFY_DATA>(macAddress!!
                ) {
                    showNotifyData(it)
                }
            }
        }

    }


    fun showNotifyData(it: C300_NOTIFY_DATA) {
        // Routes by service id: ambient-light data updates the UI, link data updates the scene
        // position, and anything else is ignored.
        if (it.SIID == C300SIID.SIID_Ambient_Light.siidValue) {
            //氛围灯
            showAmbientLightData(it);
        } else if (it.SIID == C300SIID.SIID_LINK.siidValue) {
            showSceneData(it);
        }
    }

    fun showSceneData(data: C300_NOTIFY_DATA) {
        val PIID = data.PIID

        val value = data.data

        if (value != null) {
            //场景模式ID
            if (PIID == 1) {
                // For this service, PIID 1 carries the scene id as an Int.
                modePosition = value as Int
            }
        }


    }


    private fun showAmbientLightData(data: C300_NOTIFY_DATA) {

        val PIID = data.PIID

        val value = data.data

        //氛围灯使能
        if (value != null) {
            if (PIID == 1) {

                // setChecked 会再次触发 setOnCheckedChangeListener 回调，回调里靠 isPressed 过滤
                binding.rbLightSwitch.setChecked((value as Boolean?)!!)
                // The mask is hidden when the reported value is true (light on) and shown when it
                // is false.
                binding.ivMask.setVisibility(if ((value as Boolean)) View.GONE else View.VISIBLE)
                // The label offers the opposite action: when the light is on, it shows the
                // turn-off text.
                binding.tvSwitch.setText(if (binding.rbLightSwitch.isChecked) getShowText("device_light_turn_off",context) ?: "关灯" else getShowText("device_light_turn_on",context) ?: "开灯")

            }
        }

    }


    /**
     * Highlights the tab whose index equals integer and dims the others, e.g. showFragment(1)
     * colors tvMode yellow, dims tvColor and smoothly scrolls to page 1. A null argument dims
     * every tab and leaves the page unchanged.
     */
    fun showFragment(integer: Int?) {
        textViewList.forEachIndexed { i, textView ->
            textView.setTextColor(
                if (integer != null && i == integer) {
                    context.resources.getColor(CommonR.color.xiaoqi_yellow)
                } else {
                    context.resources.getColor(CommonR.color.xiaoqi_bgColor_60)
                }
            )
        }
        // 当integer不为null时，选中对应的Tab
        integer?.let {
            binding.fragmentContainerView.setCurrentItem(it, true)
        }

    }

    override fun onDismiss() {
        super.onDismiss()

        val fragmentSet = mutableSetOf<androidx.fragment.app.Fragment>()
        (context as BaseActivity<*>).apply {

            // Drops the notify subscription so a closed popup stops receiving device data.
            unSubscribe(dataDispoable)
            //移除所有特定类型的Fragment
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is LightModeFragment || fragment is ColorsFragment) {
                    fragmentSet.add(fragment)
                }

            }

            supportFragmentManager.beginTransaction().apply {
                fragmentSet.forEach { fragment ->
                    remove(fragment)
                }
                commit()
            }
        }


        info(TAG, "onDismiss: ")
    }

}
