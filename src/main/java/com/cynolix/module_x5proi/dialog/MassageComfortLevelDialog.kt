/*
 * Lets the user choose between two massage comfort levels on the BLE device addressed by
 * macAddress, in a bottom popup. On creation it fills localized texts and marks the level cached
 * on the device object. It then subscribes to that device's notifications and writes a query
 * command. A tap marks an option and queues a set command followed by a query. Notifications for
 * the waist vibration service with property 14 re-mark the option. The subscription is released on
 * dismiss through the hosting BaseActivity.
 */
package com.cynolix.module_x5proi.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.core.BottomPopupView
import com.cynolix.devicex5proi.R
import com.cynolix.devicex5proi.databinding.MassageComfortLevelDialogBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300IDevice
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.getMassageComfortLevel
import com.cynolix.smart.ble.setMassageStrength
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.setRxBusListener
import com.cynolix.smart.utils.setSafeListener
import io.reactivex.disposables.Disposable

class MassageComfortLevelDialog(context: Context) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        // The binding must exist before initView, which reads it throughout.
        binding = MassageComfortLevelDialogBinding.bind(popupImplView)
        initView()

    }
    var macAddress: String? = null
    var bgArrays = arrayOf(
        R.drawable.installations_comfort_man_img,
        R.drawable.installations_comfort_girl_img,
        R.drawable.installations_comfort_customizable_img
    )
    /**
     * The cast fails with ClassCastException unless the popup was created with a BaseActivity as
     * its context.
     */
    override fun onDismiss() {
        super.onDismiss()
        (context as BaseActivity<*>).unSubscribe(dataDispoable)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.massage_comfort_level_dialog;
    }

    lateinit var viewList: List<ImageView>
    lateinit var binding : MassageComfortLevelDialogBinding
    var dataDispoable: Disposable? = null
    fun initListener() {
        // Subscribing only when there is no live subscription prevents duplicate listeners. With a
        // null macAddress, nothing is subscribed.
        if (dataDispoable == null || dataDispoable!!.isDisposed) {
            macAddress?.let {
                dataDispoable = it.setRxBusListener {
                    showNotifyData(it)
                }
            }
        }
    }

    fun showNotifyData(notifyData: C300_NOTIFY_DATA) {
        if (notifyData.siid == C300SIID.SIID_Vibration_Massage_Waist.siidValue) {
            showHeatingData(notifyData)
        }
    }

    fun showHeatingData(data: C300_NOTIFY_DATA) {
        val piid = data.piid
        val value = data.data
        // Value 0 marks the female option. Any other non-null value marks male, for example 1
        // marks male.
        if (value!=null && piid == 14 ){
            val isFemale = value == 0
            if (isFemale){
                setSelected(binding.ivComfortFeMale,viewList)
            }else{
                setSelected(binding.ivComfortMale,viewList)
            }
        }
    }

    fun initView() {
        getShowText("device_c300i_massage_comfor_level_title", binding.tvMassageLevelTitle.context)?.let {
            binding.tvMassageLevelTitle.text = it
        }
        getShowText("device_c300i_massage_comfor_level_subtitle", binding.tvMassageLevelSub.context)?.let {
            binding.tvMassageLevelSub.text = it
        }
        getShowText("device_c300i_massage_comfor_level_male", binding.tvMaleLevel.context)?.let {
            binding.tvMaleLevel.text = it
        }
        getShowText("device_c300i_massage_comfor_level_female", binding.tvFeMaleLevel.context)?.let {
            binding.tvFeMaleLevel.text = it
        }
        // The order matters: index 0 is female and index 1 is male. This matches setLevel(0) and
        // setLevel(1) and the cached level used as an index below.
        viewList = listOf(binding.ivComfortFeMale,binding.ivComfortMale)
        // The cached massageComfortLevel is used directly as a list index, so it must be 0 or 1.
        val cynolixDevice: C300IDevice = BleDeviceOperation.instance.getCynolixDevice(macAddress) as C300IDevice
        val massageComfortLevel = cynolixDevice.massageComfortLevel
        setSelected(viewList[massageComfortLevel],viewList)
        binding.ivComfortFeMale.setSafeListener {
            setSelected(binding.ivComfortFeMale,viewList)
            setLevel(0)
        }
        binding.ivComfortMale.setSafeListener {
            setSelected(binding.ivComfortMale,viewList)
            setLevel(1)
        }
        // Subscribing before the query is written means a listener is already in place for the
        // notification that answers it.
        initListener()
        BleDeviceOperation.instance.writeData(getMassageComfortLevel(),macAddress)
    }

    /**
     * Exactly one view ends up selected, compared by reference. A view not in the list leaves all
     * of them unselected.
     */
    fun setSelected(view: ImageView, viewList: List<View>) {
        viewList.forEach {
            it.isSelected = it == view
        }
    }

    /**
     * The set command is followed by a query so that the device reports the new level back. That
     * report then reaches showHeatingData.
     */
    fun setLevel(i: Int) {
        val arrayList = arrayListOf<ByteArray>()
        arrayList.add(setMassageStrength(i))
        arrayList.add(getMassageComfortLevel())
        BleDeviceOperation.instance.offerValue(arrayList,macAddress)
    }
}
