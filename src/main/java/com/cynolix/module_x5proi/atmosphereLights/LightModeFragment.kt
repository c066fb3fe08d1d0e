/*
 * Shows the three ambient light modes in a three-column grid and keeps the selection in step with
 * the device. Arguments from newInstance supply the MAC address and an optional saved ModeLight.
 * init builds the adapter, loads the looping frame animations off the main thread, and then either
 * selects the saved mode or asks the device for it. A tap sends the new mode over BLE and reports
 * it to the parent fragment, and ambient light notifications with piid 4 move the selection.
 */
package com.cynolix.module_x5proi.atmosphereLights

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.cynolix.devicex5proi.databinding.FragmentLightModeBinding
import com.cynolix.module_x5proi.moreSetting.ModeLight
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.ble.C300IDevice
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.ambientLightModel
import com.cynolix.smart.ble.setAmbientLightModel
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.C300iDataBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 * Use the [LightModeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LightModeFragment : BaseFragment<FragmentLightModeBinding>(FragmentLightModeBinding::inflate) {
    private var macAddress: String? = null
    private var modeLight: ModeLight? = null
    /**
     * Maps grid position to device mode value: position 0 is mode 1, position 1 is mode 2 and
     * position 2 is mode 4. indexOf turns a device value back into a position and gives -1 for a
     * value not listed, such as 3.
     */
    private val modeArrays = arrayOf(1, 2, 4)
    private lateinit var lightModeAdapter: LightModeAdapter
    private val TAG = "LightModeFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys param1 and param2 must match those written in newInstance. Missing JSON leaves
        // modeLight null, which makes init query the device.
        arguments?.let {
            macAddress = it.getString("param1")
            val modeLightJson = it.getString("param2")
            modeLightJson?.let { json ->
                modeLight = gson(true).fromJson(json, object : TypeToken<ModeLight>() {}.type)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    fun init() {
        // Registers the device listener only when a MAC address was passed.
        initListener()
        lightModeAdapter = LightModeAdapter()
        
        // 在后台线程创建动画资源
        lifecycleScope.launch(Dispatchers.IO) {
            // Frame loading calls resources and requireContext, which throw IllegalStateException
            // once the fragment is detached, so that case is only logged.
            try {
                val breathAnimation = createDynamicAnimation()
                val grudentAnimation = createGridentAnimation()
                
                lightModeAdapter.setBreathAnim(breathAnimation)
                lightModeAdapter.setGridentAnim(grudentAnimation)
                // 在主线程更新UI
                requireActivity().runOnUiThread {
                    lightModeAdapter.notifyDataSetChanged()
                }
            } catch (e: IllegalStateException) {
                // The fragment is no longer attached, so the animations are not needed.
                info(TAG, "init: animations skipped, ${e.message}")
            }
        }
        
        // Each label uses the text from getShowText when present, otherwise the built-in fallback.
        // The list order must follow modeArrays.
        val singleColor = getShowText("device_light_monochromatic_mode") ?: "单色模式"
        val breathMode = getShowText("device_light_breath_mode") ?: "呼吸模式"
        val gradientMode = getShowText("device_light_gradient_mode") ?: "渐变模式"
        lightModeAdapter.setNewInstance(arrayOf(singleColor, breathMode, gradientMode).toMutableList())
        var lastClickTime: Long = 0
        lightModeAdapter.setOnItemClickListener { _, view, position ->
            val difference = System.currentTimeMillis() - lastClickTime
            info("setListSafeListener", "setListSafeListener: $difference")
            // 时钟回拨导致差值为负时不拦截点击
            if ((if (difference < 0) 300L else difference) < 300)
                return@setOnItemClickListener
            lastClickTime = System.currentTimeMillis()
            // The item view's tag, when set, is sent as an event name before the mode is applied.
            view.tag?.let {
                pushEvent(view.context, it.toString())
            }
            onModeClick(position)
        }

        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerViewLightMode.run {
            adapter = lightModeAdapter
            layoutManager = gridLayoutManager
        }

        // Without a saved ModeLight the current mode is requested from the device. Otherwise the
        // saved lightMode selects the cell directly, and an unlisted value passes -1.
        if (null == modeLight) {
            sendDataToDevice(ambientLightModel, macAddress)
        } else {
            val mode = modeLight!!.lightMode
            lightModeAdapter.setSelectedPosition(modeArrays.indexOf(mode))
            lightModeAdapter.notifyDataSetChanged()
        }
    }

    fun createDynamicAnimation(): AnimationDrawable {
        val animation = AnimationDrawable()
        // Eighteen looped frames: frame 10 holds 800 ms, frames 11 and 12 hold 200 ms and the
        // other fifteen hold 160 ms each, so one cycle lasts 15 x 160 + 800 + 2 x 200 = 3600 ms.
        for (i in 1..18) {
            val drawableId = resources.getIdentifier("light_breath_$i", "drawable", requireContext().packageName)
            val duration = when (i) {
                10 -> 800
                11, 12 -> 200
                else -> 160
            }
            animation.addFrame(ContextCompat.getDrawable(requireContext(), drawableId)!!, duration)
        }
        animation.isOneShot = false
        return animation
    }

    fun createGridentAnimation(): AnimationDrawable {
        val animation = AnimationDrawable()
        // The range 1..<19 also yields eighteen frames, each 250 ms long, so one loop lasts 4500
        // ms.
        for (i in 1..<19) {
            val drawableId = resources.getIdentifier("mode_grudent_$i", "drawable", requireContext().packageName)
            val duration = 250
            animation.addFrame(ContextCompat.getDrawable(requireContext(), drawableId)!!, duration)
        }
        animation.isOneShot = false
        return animation
    }

    fun onModeClick(position: Int) {
        val mode = modeArrays[position]
        // The parent receives the chosen device value, not the grid position, under
        // Key_Light_SetMode.
        parentFragmentManager.setFragmentResult("Key_Light_SetMode", bundleOf("mode" to mode))
        val device = BleDeviceOperation.instance.getCynolixDevice(macAddress)
        val dataBeanList = arrayListOf<C300iDataBean>()
        // Only a C300IDevice gets a write. One batch sets the mode and then carries the
        // ambientLightModel query.
        if (device is C300IDevice) {
            dataBeanList.add(setAmbientLightModel(mode))
            dataBeanList.add(ambientLightModel)
            val bytes = C300iDataSend.getInstance().sendData(dataBeanList)!!
            device.writeLongData(bytes)
        }
        // The selection moves even when no C300IDevice is found, so the grid reflects the tap at
        // once.
        lightModeAdapter.setSelectedPosition(position)
        lightModeAdapter.notifyDataSetChanged()
    }

    fun initListener() {
        macAddress?.let {
            initC300DeviceListener(it)
        }
    }

    override fun showNotifyData(it: C300_NOTIFY_DATA) {
        // Only notifications for the ambient light service are handled here.
        if (C300SIID.SIID_Ambient_Light.siidValue == it.siid) {
            showAmbientLightData(it)
        }
    }

    private fun showAmbientLightData(data: C300_NOTIFY_DATA) {
        val piid = data.piid
        val dataInt = data.data
        // Property 4 carries the mode value. Null data and other properties leave the grid
        // unchanged.
        if (null != dataInt) {
            when (piid) {
                4 -> {
                    info(TAG, "showAmbientLightData: $dataInt")
                    lightModeAdapter.setSelectedPosition(modeArrays.indexOf(dataInt))
                    lightModeAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param macAddress The device MAC.
         * @param modeLightJson The current ModeLight as JSON, or null.
         * @return A new instance of fragment LightModeFragment.
         */
        fun newInstance(macAddress: String?, modeLightJson: String?) =
            LightModeFragment().apply {
                // These keys are read back in onCreate, and both values may be null.
                arguments = Bundle().apply {
                    putString("param1", macAddress)
                    putString("param2", modeLightJson)
                }
            }
    }
}
