/*
 * Shows three ambient light modes in a three-column grid, sends the tapped mode to the Bluetooth
 * device and keeps the highlighted item in step with the device. modeArrays is the shared map from
 * list position to the device's mode value. That map is used both ways: position to value when
 * sending a command, and value to position (via indexOf) when reading the cached device state or a
 * notification. onCreate must run first, because init relies on the address read from the
 * arguments. The adapter is then filled in two steps: labels at once, frame animations later from
 * a background coroutine.
 */
package com.cynolix.xd1pro.light

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.Xd1ProDevice
import com.cynolix.smart.ble.ambientLightModel
import com.cynolix.smart.ble.setAmbientLightModel
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.xd1pro.databinding.FragmentXd1LightModeBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A simple [Fragment] subclass.
 * Use the [XD1LightModeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class XD1LightModeFragment :
    BaseFragment<FragmentXd1LightModeBinding>(FragmentXd1LightModeBinding::inflate) {
    /**
     * Read from the "param1" argument; stays null when no arguments were given, in which case no
     * device listener is registered and device lookups get null.
     */
    private var macAddress: String? = null

    private lateinit var lightModeAdapter: XD1LightModeAdapter
    private val TAG = "LightModeFragment"

    /**
     * Light mode values sent to the device, in the order of the list items.
     */
    private var modeArrays = arrayOf(1, 2,3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The "param2" value is read but not kept.
            macAddress = it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }


    /**
     * The adapter must exist before the coroutine and the label setup below touch it, and the
     * listener is registered before any command is sent.
     */
    fun init() {
        initListener()
        lightModeAdapter = XD1LightModeAdapter()

        // Builds 225 drawables off the main thread; requireContext and requireActivity throw
        // IllegalStateException once the fragment is detached, which the catch below absorbs, and
        // the refresh is posted back to the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val anim2 = createDynamicAnimation()
                val anim4 = createMusicAnimation()
                val water = createWaterAnimation()

                lightModeAdapter.breathAnim = anim2
                lightModeAdapter.musicAnim = anim4
                lightModeAdapter.waterAnim = water
                //after adapter is created, you need to notify data set change
                // when all data is ready inside adapter
                requireActivity().runOnUiThread {
                    lightModeAdapter.notifyDataSetChanged()
                }
            } catch (e: IllegalStateException) {
                // The fragment is no longer attached, so the animations are not needed.
                info(TAG, "init: animations skipped, ${e.message}")
            }

        }
        // getShowText may return null, in which case the built-in text after the elvis operator is
        // shown instead.
        val waterLabel = getShowText("device_desk_color_water") ?: "七色流水"
        val breathLabel = getShowText("device_desk_color_breath") ?: "七色呼吸"
        val musicLabel = getShowText("device_desk_color_music") ?: "音乐律动"
        val modeLabels = arrayOf(waterLabel, breathLabel, musicLabel)


        // Label order must match modeArrays, since a tapped position is used directly as an index
        // into it.
        lightModeAdapter.setNewInstance(modeLabels.toMutableList())

        // Captured by the click lambda, so the last accepted click time survives between clicks.
        var lastClickTime = 0L
        lightModeAdapter.setOnItemClickListener { adapter, view, position ->

            val currentClickTime = System.currentTimeMillis()

            var clickInterval = currentClickTime - lastClickTime

            info(
                "setListSafeListener", "setListSafeListener: $clickInterval"
            )

            // A negative interval, as when the system clock moves back, is forced to 300 so the
            // click passes the check below. For example, with a last click at 1000 ms, a click at
            // 1200 ms gives 200 and is dropped, while a click at 1350 ms gives 350 and is handled.
            if (clickInterval < 0L) {
                clickInterval = 300
            }

            if (clickInterval < 300) {
                // Duplicate click too fast. Ignore.

                return@setOnItemClickListener
            }

            lastClickTime = System.currentTimeMillis()

            // A tag set on the item view is forwarded as an event name before the mode is applied.
            view.tag?.let {
                pushEvent(view.context, it.toString())
            }


            onModeClick(position)
        }


        val manager = GridLayoutManager(requireContext(), 3)
        binding.recyclerViewLightMode.apply {
            adapter = lightModeAdapter
            layoutManager = manager
        }

//        init data

        val dataDevice =
            BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
        // Preselects from the cached device state; a cached lightMode of 2 selects position 1.
        if (dataDevice != null) {

            if (dataDevice is Xd1ProDevice) {
                lightModeAdapter.selectedPosition = (
                    modeArrays.indexOf(
                        dataDevice.lightMode
                    )
                )

            }

        }


        sendDataToDevice(ambientLightModel, macAddress)


    }

    /**
     * Loads frames named with a four-digit zero-padded index, so i = 7 gives device_breath_0007.
     * With 75 frames at 40 ms each, one cycle lasts 3000 ms, and it repeats because isOneShot is
     * false.
     */
    fun createDynamicAnimation(): AnimationDrawable {
        val anim2 = AnimationDrawable()
        for (i in 1..75) {
            val drawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    resources.getIdentifier(
                        "device_breath_%04d".format(i),
                        "drawable",
                        requireContext().packageName
                    )
                )

            anim2.addFrame(drawable!!, 40)
        }
        anim2.isOneShot = false
        return anim2
    }

    /**
     * Same frame scheme as the breath animation, using the device_music_ names.
     */
    fun createMusicAnimation(): AnimationDrawable {
        val anim2 = AnimationDrawable()
        for (i in 1..75) {
            val drawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    resources.getIdentifier(
                        "device_music_%04d".format(i),
                        "drawable",
                        requireContext().packageName
                    )
                )

            anim2.addFrame(drawable!!, 40)
        }
        anim2.isOneShot = false
        return anim2
    }


    /**
     * Same frame scheme as the breath animation, using the device_water_ names.
     */
    fun createWaterAnimation(): AnimationDrawable {
        val anim2 = AnimationDrawable()
        for (i in 1..75) {
            val drawable =
                ContextCompat.getDrawable(
                    requireContext(),
                    resources.getIdentifier(
                        "device_water_%04d".format(i),
                        "drawable",
                        requireContext().packageName
                    )
                )

            anim2.addFrame(drawable!!, 40)
        }
        anim2.isOneShot = false
        return anim2
    }

    /**
     * Converts the position to a mode value and sends it as a single command, updating the cached
     * lightMode first. The selection moves to the tapped item even when no matching Xd1ProDevice
     * is found.
     */
    fun onModeClick(position: Int) {
        val index = modeArrays[position]
        val device = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
        val list = arrayListOf<ByteArray>()
        if (device != null && device is Xd1ProDevice) {

            list.add(setAmbientLightModel(index))

            device.lightMode = index
            val c300iDataSend = C300iDataSend.getInstance().sendData(list)!!
            device.writeLongData(
                c300iDataSend
            )
        }

        lightModeAdapter.selectedPosition = position
        lightModeAdapter.notifyDataSetChanged()
    }

    /**
     * Nothing is registered when no address was passed in, so no notifications reach
     * showNotifyData.
     */
    fun initListener() {
        macAddress?.apply {
            initC300DeviceListener(this)
        }
    }


    /**
     * Only notifications from the ambient light service are passed on; all others are ignored.
     */
    override fun showNotifyData(it: C300_NOTIFY_DATA) {
        if (it.siid == C300SIID.SIID_Ambient_Light.siidValue) {
            showAmbientLightData(it)
        }
    }

    private fun showAmbientLightData(data: C300_NOTIFY_DATA) {
        val piid = data.piid
        val mode = data.data


        if (mode != null) {
            // Property 4 carries the mode value; a value of 3 selects position 2.
            if (piid == 4) {
                info(TAG, "showAmbientLightData: $mode")

                lightModeAdapter.selectedPosition = (
                    modeArrays.indexOf(
                        mode
                    )
                )
                lightModeAdapter.notifyDataSetChanged()
            }
        }
    }


    companion object {
        /**
         * The keys written here must match the ones read in onCreate.
         */
        fun newInstance(macAddress: String?, modeLightJson: String?) =
            XD1LightModeFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", macAddress)
                    putString("param2", modeLightJson)
                }
            }
    }
}
