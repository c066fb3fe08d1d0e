/*
 * Shows a bottom popup for choosing one of four obstacle-avoidance sensitivity levels for the
 * device at macAddress, and keeps the choice in sync with the device. On creation it fills in
 * localized labels, subscribes to device notifications, preselects the level cached on the device
 * object and sends a query for the current level. A user pick sends a set command followed by a
 * query, and notifications move the selection. macAddress must be assigned before the popup is
 * created, and the subscription is released on dismiss.
 */
package com.cynolix.xd1pro.dialog

import android.content.Context
import android.widget.RadioButton

import androidx.core.view.children

import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.Xd1ProDevice
import com.cynolix.smart.ble.getDeviceSensitivityLevel
import com.cynolix.smart.ble.setDeviceSensitivity
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.isUserChecked
import com.cynolix.smart.utils.setRxBusListener
import com.cynolix.xd1pro.R
import com.cynolix.xd1pro.databinding.Xd1proDialogSenSetBinding

import io.reactivex.disposables.Disposable

class Xd1SenSetDialog(context: Context) :
    BottomPopupView(context) {
    /**
     * Subscription to notifications for macAddress; initListener creates it and onDismiss hands it
     * to unSubscribe.
     */
    var dataDispoable: Disposable? = null
    var macAddress: String? = null
    lateinit var xd1proLightSetDialogBinding: Xd1proDialogSenSetBinding

    override fun getImplLayoutId(): Int {
        return R.layout.xd1pro_dialog_sen_set
    }

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before any other step here, since every label, listener and
        // showSensitivityLevel call goes through it.
        xd1proLightSetDialogBinding = Xd1proDialogSenSetBinding.bind(popupImplView)
        val context = xd1proLightSetDialogBinding.tvAppSubTitle.context
        // Each label is replaced only when getShowText returns non-null; otherwise the layout's
        // text stays.
        getShowText("device_desk_set_obstacle_avoidance_sensitivity", context)
            ?.let {
                xd1proLightSetDialogBinding.tvAppSubTitle.text = it
            }
        val context1 = xd1proLightSetDialogBinding.tvAppUpdateTitle.context
        getShowText("device_desk_obstacle_avoidance_sensitivity", context1)
            ?.let {
                xd1proLightSetDialogBinding.tvAppUpdateTitle.text = it
            }
        val context2 = xd1proLightSetDialogBinding.rbSitTime0.context
        getShowText("device_desk_weak", context2)?.let {
            xd1proLightSetDialogBinding.rbSitTime0.text = it
        }
        val context3 = xd1proLightSetDialogBinding.rbSitTime1.context
        getShowText("device_c300i_voice_low", context3)?.let {
            xd1proLightSetDialogBinding.rbSitTime1.text = it
        }
        val context4 = xd1proLightSetDialogBinding.rbSitTime2.context
        getShowText("device_c300i_voice_middle", context4)?.let {
            xd1proLightSetDialogBinding.rbSitTime2.text = it
        }
        val context5 = xd1proLightSetDialogBinding.rbSitTime3.context
        getShowText("device_c300i_voice_high", context5)?.let {
            xd1proLightSetDialogBinding.rbSitTime3.text = it
        }
        // Subscribing comes before the query below, so a reply arriving through the bus finds a
        // listener.
        initListener()
        showDeviceInfo()
        (this.context as BaseActivity<*>).sendDataToDevice(
            macAddress,
            getDeviceSensitivityLevel()
        )

        xd1proLightSetDialogBinding.rgSitTime.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (!radioGroup.isUserChecked(checkedId)) return@setOnCheckedChangeListener
            // Maps the button id to the level sent to the device: rbSitTime0 gives 0 up to
            // rbSitTime2 giving 2, and any other id gives 3. The guard above drops changes that
            // isUserChecked rejects, so only those it accepts send a command, and the set command
            // is followed by a query for the level.
            val value = when (checkedId) {
                R.id.rbSitTime0 -> 0
                R.id.rbSitTime1 -> 1
                R.id.rbSitTime2 -> 2
                else -> 3
            }
            (this.context as BaseActivity<*>).sendDataToDevice(
                macAddress,
                setDeviceSensitivity(value),
                getDeviceSensitivityLevel()
            )

        }
    }

    fun initListener() {
        // Subscribes only when there is no live subscription, so repeated calls don't stack
        // listeners; with a null macAddress nothing is subscribed.
        if (dataDispoable == null || dataDispoable!!.isDisposed) {
            macAddress?.let {
                dataDispoable = setRxBusListener(it) { data -> showNotifyData(data) }
            }
        }
    }

    fun showDeviceInfo() {
        val cynolixDevice =
            BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
        if (cynolixDevice is Xd1ProDevice) {
            showSensitivityLevel(cynolixDevice.Sensitivity)
        }

    }

    fun showSensitivityLevel(value: Int) {
        // Checks the RadioButton at position value among the group's RadioButton children; for
        // value 2 the third button is checked, and a value outside 0 to 3 leaves the selection
        // unchanged.
        xd1proLightSetDialogBinding.rgSitTime.children.filter { it is RadioButton }.forEachIndexed { index, checkBox ->
            if (index == value) {
                (checkBox as RadioButton).isChecked = true
            }
        }
    }

    fun showNotifyData(it: C300_NOTIFY_DATA) {
        // SIID 13 / PIID 17 carries the sensitivity level
        when (it.siid) {
            13 -> {
                when (it.piid) {
                    17 -> {
                        // data is cast to Int, so a payload of another type throws here.
                        showSensitivityLevel(it.data as Int)
                    }
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        (context as BaseActivity<*>).unSubscribe(dataDispoable)
    }

}
