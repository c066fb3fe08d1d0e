/*
 * Lets the user pick the ambient light color of one device, identified by the MAC in the
 * arguments. The color comes either from a round HSV palette or from a six-column grid of recent
 * colors, which is stored in MMKV under a key built from the MAC. onCreate reads the arguments,
 * and onViewCreated runs init, which builds the adapter, wires both inputs and may query the
 * device. Notifications for the ambient light SIID later update lightMode and the grid selection,
 * so they rely on init having set modeLightAdapter. Every pick is written to the device over BLE
 * by setLightColor and posted to the parent fragment manager under "Key_Light_SetColor".
 */
package com.cynolix.module_x5proi.atmosphereLights

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.reflect.TypeToken
import com.cynolix.devicex5proi.databinding.FragmentColorsBinding
import com.cynolix.module_x5proi.LightColorAdapter
import com.cynolix.module_x5proi.moreSetting.ModeLight
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.ble.C300IDevice
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300SiidValue
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.ambientLightModel
import com.cynolix.smart.ble.c300IDefaultColorArray
import com.cynolix.smart.ble.color
import com.cynolix.smart.ble.getColorHsvArray
import com.cynolix.smart.ble.setAmbientLightModel
import com.cynolix.smart.ble.setColor
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.toHex
import com.cynolix.smart.utils.userDataMMkv
import com.cynolix.smart.view.RoundColorPaletteHSV360

/**
 * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them.
 */
private const val ARG_MAC = "param1"
private const val ARG_MODE_LIGHT = "param2"


class ColorsFragment :
    BaseFragment<FragmentColorsBinding>(FragmentColorsBinding::inflate) {
    var macAddress: String? = null
        private set
    private var modeLight: ModeLight? = null
    lateinit var modeLightAdapter: LightColorAdapter
    private val TAG = "ColorsFragment"
    /**
     * Reads the stored list of recent colors for this MAC. If MMKV is unavailable or nothing is
     * stored, it returns a mutable copy of c300IDefaultColorArray. onColorSelected writes under
     * the same key.
     */
    fun getC300ColorArray(macAddress: String): List<Int> {
        val c300_iLight_Data="KEY_C300iLight_Data${macAddress}"
        var colorArray: List<Int>? =
            userDataMMkv?.decodeString(c300_iLight_Data, null)?.run {
                gson(true).fromJson<List<Int>>(
                    this,
                    object : TypeToken<List<Int>>() {}.type
                )
            }
        if (colorArray == null) {
            colorArray = c300IDefaultColorArray.toMutableList()
        }
        return  colorArray
    }
    /**
     * Last known ambient light mode. Mode 4 means no grid item is shown as selected, and any color
     * change first switches the device to mode 1.
     */
    private var lightMode=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ARG_MAC carries the MAC, ARG_MODE_LIGHT an optional ModeLight as JSON.
        arguments?.let {
            macAddress = it.getString(ARG_MAC)
            val curModelJson = it.getString(ARG_MODE_LIGHT)
            curModelJson?.run {
                val type = object : TypeToken<ModeLight?>() {}.type
                modeLight = gson(true).fromJson<ModeLight?>(this, type)
                lightMode = modeLight?.lightMode ?: 0
            }
        }

    }

    fun initListener() {
        macAddress?.let {
            initC300DeviceListener(it)
        }
    }


    override fun showNotifyData(it: C300_NOTIFY_DATA) {
        if (it.SIID == C300SIID.SIID_Ambient_Light.siidValue) {
            showAmbientLightData(it)
        }
    }

    /**
     * Only PIIDs 8, 4 and 3 are handled, and nothing happens when the payload is null.
     */
    private fun showAmbientLightData(data: C300_NOTIFY_DATA) {
        val result = data.data
        if (result == null) return
        when (data.PIID) {
            8 -> {
                UploadIconLog(result)
            }

            4 -> {
                 lightMode = data.data as Int
                // Mode 4 clears the grid selection; other modes leave it unchanged.
                if (lightMode == 4){
                        modeLightAdapter.selectedPosition = -1
                        modeLightAdapter.notifyDataSetChanged()
                    }
                info(
                    TAG,
                    "showAmbientLightData:氛围灯模式 ${lightMode}"
                )
            }

            3 -> {
                val array = data.dataValueArray
                // bytes 8..11 hold the current HSV color
                if (array!=null&&array.size>=12)
                showCurrentColor(byteArrayOf(array[8],array[9],array[10],array[11]))
            }
        }
    }

    private fun UploadIconLog(result: Any) {
        info(TAG, "showAmbientLightData: ${result}")
    }

    fun init() {
        initListener()
        // Without a mode passed in, the device is asked for its current mode and color; with one,
        // lightMode is already taken from it.
        if (this.modeLight == null) {
            val intent = ArrayList<C300SiidValue>()
            intent.add(ambientLightModel)
            intent.add(color)
            BleDeviceOperation.getInstance().offerValue(intent, macAddress)
        }
        // A fresh adapter is made on every init, so the selection starts unset until
        // showCurrentColor or a click sets it.
        modeLightAdapter = LightColorAdapter()
        // Needs a MAC; init throws if the fragment was created without ARG_MAC.
        val colorArray = getC300ColorArray(macAddress!!)

        modeLightAdapter.setNewInstance(colorArray as MutableList<Int>)
        binding.colorPickerView.setColorChangeCallBack(object :
            RoundColorPaletteHSV360.ColorChangeCallBack {
            override fun onChange(color: Int) {
                info(TAG, "onChange: $color")
            }

            override fun onColorSelected(color: Int) {
                info(
                    TAG,
                    "onColorSelected: $color"
                )
                parentFragmentManager.setFragmentResult(
                    "Key_Light_SetColor",
                    bundleOf("color" to color)
                )
                setLightColor(color)
                // The newest color goes first and the list is cut to six without removing
                // duplicates. For example, [a,b,c,d,e,f] plus g gives [g,a,b,c,d,e], and picking a
                // again then gives [a,g,a,b,c,d]. The trimmed list is saved, and item 0 is
                // selected because it is the color just sent.
                val setColorArray= arrayListOf<Int>()
                setColorArray.add(color)
                setColorArray.addAll(modeLightAdapter.data)
                modeLightAdapter.setNewInstance(setColorArray.take(6).toMutableList())
                userDataMMkv?.let {
                    val c300_iLight_Data="KEY_C300iLight_Data${macAddress}"
                    it.encode(c300_iLight_Data, modeLightAdapter.data.toJson(false))
                }
                modeLightAdapter.selectedPosition = 0
                modeLightAdapter.notifyDataSetChanged()
            }

        })
        // Kept outside the listener so that successive clicks share it. A click less than 300 ms
        // after the last accepted one is dropped.
        var clickTime=0L
        modeLightAdapter.setOnItemClickListener { adapter, view, position ->
            val itemCLickInterval = System.currentTimeMillis() - clickTime
            info("setListSafeListener", "setListSafeListener: $itemCLickInterval")
            // a negative interval (clock moved back) never blocks the click
            if ((if (itemCLickInterval < 0) 300L else itemCLickInterval) < 300) {
                return@setOnItemClickListener
            }
            clickTime = System.currentTimeMillis()
            view.tag?.run {
                pushEvent(view.context, view.tag.toString())
            }
            onColorItemClick(position)
            }
            val gridLayoutManager = GridLayoutManager(requireContext(), 6)
            binding.recyclerViewColor.run{
                adapter=modeLightAdapter
                layoutManager=gridLayoutManager
            }
            // Selects the stored color that matches the HSV bytes cached on the device object, if
            // there is one.
            var cynolixDevice = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
            if (cynolixDevice is C300IDevice) {
                showCurrentColor(cynolixDevice.hsvArray)
            }
    }

    /**
     * Compares each stored color's HSV bytes with the device's four bytes as hex strings; when
     * several match, the last index wins. Nothing changes when no color matches or lightMode is 4,
     * so an earlier selection stays. On a match, the grid is also reloaded from storage.
     */
    fun showCurrentColor(hsvArrayDevice: ByteArray) {
        val colorArray = getC300ColorArray(macAddress!!)
        var findLightIndex =-1
        colorArray.forEachIndexed { index, c ->
            if (getColorHsvArray(c).toHex()==hsvArrayDevice.toHex()){
                findLightIndex = index
            }
        }

        if (lightMode == 4){
            findLightIndex = -1
        }
        if (findLightIndex != -1) {
            modeLightAdapter.selectedPosition = findLightIndex
            modeLightAdapter.setNewInstance(colorArray.toMutableList())
            modeLightAdapter.notifyDataSetChanged()
        }
    }

    /**
     * position indexes the adapter's current data. This sends the color and posts the same result
     * as onColorSelected, but it leaves the list order and the stored list unchanged.
     */
    fun onColorItemClick(position: Int) {

        val color = modeLightAdapter.data[position]
        setLightColor(color)
        modeLightAdapter.selectedPosition = position
        modeLightAdapter.notifyDataSetChanged()
        parentFragmentManager.setFragmentResult(
            "Key_Light_SetColor",
            bundleOf("color" to color)
        )
    }

    /**
     * Builds one batch of SIID values and writes it as a single long packet. In mode 4 the batch
     * first sets mode 1 and adds the mode entry; after that the color is set and the color entry
     * is added, which are the same two entries init sends to ask for the current state. lightMode
     * itself is not changed here; it follows PIID 4 notifications. Nothing is sent unless the
     * device for macAddress is a C300IDevice.
     */
    fun setLightColor(lightColor:Int) {

        val setAmbientLight = ArrayList<C300SiidValue>()
        if (lightMode == 4) {
            setAmbientLight.add(setAmbientLightModel(1))
            setAmbientLight.add(ambientLightModel)
            (activity as BaseActivity<*>).showCenterToast(
                getShowText("device_c300i_light_change_toast") ?: "氛围灯已切换为单色模式"
            )
        }
        setAmbientLight.add(setColor(lightColor))
        setAmbientLight.add(color)
        val cynolixDevice = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)
        if (cynolixDevice is C300IDevice) {
            (cynolixDevice as C300IDevice).writeLongData(
                C300iDataSend.getInstance().sendData(setAmbientLight)!!
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
            init()
    }

    /**
     * These lifecycle overrides only log after calling the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        info(
            TAG,
            "onDestroyView: "
        )
    }

    override fun onDetach() {
        super.onDetach()
        info(
            TAG,
            "onDetach: "
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        info(
            TAG,
            "onDestroy: "
        )

    }

    companion object {
        /**
         * Either argument may be null. A null MAC makes init throw, and a null mode JSON makes
         * init query the device for its mode and color.
         */
        fun newInstance(macAddress: String?, modeLightJson: String?) =
            ColorsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MAC, macAddress)
                    putString(ARG_MODE_LIGHT, modeLightJson)
                }
            }
    }

}
