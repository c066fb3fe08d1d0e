/*
 * Shows and sets the ambient-light brightness of the device whose MAC address arrives in the
 * fragment arguments. Setup subscribes to device notifications, draws the stored level, wires the
 * brightness view and sends a query for the current brightness. Dragging updates only the
 * percentage label, while the end of a drag stores the level and sends a set command.
 * Notifications for the ambient-light SIID with PIID 2 move the view and label to the reported
 * value.
 */
package com.cynolix.xd1pro.light

import android.os.Bundle
import android.view.View

import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.getBrightness
import com.cynolix.smart.ble.setBrightness
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.toHex
import com.cynolix.xd1pro.databinding.FragmentXd1BrightnessBinding

/**
 * XD1PRO 亮度设置Fragment
 *
 */
class BrightnessFragment :
    BaseFragment<FragmentXd1BrightnessBinding>(
        FragmentXd1BrightnessBinding::inflate
    ) {
    private val TAG = "BrightnessFragment"
    private var macAddress: String? = null
    var lastChangeTime: Long = 0
    /**
     * Only index 0 is read or written in this code; it holds the last brightness sent from this
     * fragment and starts at 0.
     */
    private var hsvArray = ByteArray(4)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            macAddress = it.getString("param1")
            it.getString("param2")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        initListener()
        BleDeviceOperation.getInstance()
            .getCynolixDevice(macAddress)
        showDeviceColor()
        // onProgressChanged fires during the drag and only updates the label;
        // onProgressChangeFinish is what sends the new level.
        binding.myLightView.progressChangedListener = (object :
            XD1PROBrightnessView.onProgressChangedListener {
            override fun onProgressChanged(progress: Int) {
                binding.tvBrightnessValue.text = progress.toString() + "%"
            }

            override fun onProgressChangeFinish(progress: Int) {
                lastChangeTime = System.currentTimeMillis()
                changeProgress(progress)
            }
        })
        // Asks the device for its brightness; the reply is expected through the notification
        // listener set up in initListener.
        sendDataToDevice(getBrightness(), macAddress)
    }

    fun changeProgress(value: Int) {
        // Stored as a byte, which holds up to 127, so a level of 100 fits.
        hsvArray[0] = value.toByte()
        binding.tvBrightnessValue.text = value.toString() + "%"
        sendDataToDevice(
            setBrightness(value),
            macAddress
        )
        info(TAG, "changeProgress: " + hsvArray.toHex())
        setLightColor()
        lastChangeTime = System.currentTimeMillis()
    }

    fun initListener() {
        macAddress?.let {
            initC300DeviceListener(it)
        }
    }

    override fun showNotifyData(it: C300_NOTIFY_DATA) {
        when (it.siid) {
            C300SIID.SIID_Ambient_Light.siidValue -> {
                showAmbientLightData(it)
            }
        }
    }

    private fun showAmbientLightData(xeData: C300_NOTIFY_DATA) {
        val piid = xeData.piid
        val dataValueArray = xeData.dataValueArray
        // Only PIID 2 with a non-null value array is treated as brightness; other properties of
        // the ambient-light service are ignored.
        if (dataValueArray == null || piid != 2) return
        val data = xeData.data
        if (data != null) {
            // The device reports a percentage and the view takes a fraction: data 75 gives
            // setProgress(0.75) and the label 75%.
            binding.myLightView.setProgress((data as Int) / 100f)
            binding.tvBrightnessValue.text = data.toString() + "%"
        }
    }


    fun showDeviceColor() {
        var progress = ScreenUtils.getValue(hsvArray[0], 0)
        // Posted to the view's message queue, so setProgress runs after the view is attached
        // rather than during onViewCreated.
        binding.myLightView.post {
            binding.myLightView.setProgress((progress * 1.0f) / 100)
        }
        binding.tvBrightnessValue.text = "\u4eae\u5ea6 " + progress + "%"
        info(TAG, "showAmbientLightData: " + hsvArray.toHex())
    }

    fun setLightColor() {
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {

        /**
         * macAddress must be the device MAC address. onCreate reads it into the macAddress property.
         */
        fun newInstance(macAddress: String?, modeLightJson: String?) =
            BrightnessFragment().apply {
                // Keys here must match the ones onCreate reads.
                arguments = Bundle().apply {
                    putString("param1", macAddress)
                    putString("param2", modeLightJson)
                }
            }
    }
}
