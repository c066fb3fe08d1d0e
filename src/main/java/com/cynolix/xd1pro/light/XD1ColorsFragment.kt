/*
 * Shows a color wheel and a six-column grid of recent colors for the ambient light of the BLE
 * device whose MAC arrives in the fragment arguments. When the view is created, init registers the
 * device listener and queues read requests for the current light mode and color. It then loads the
 * color history saved under the MAC and wires the wheel and the grid. Both a wheel pick and a grid
 * tap go through setLightColor, which switches the light to mode 4 first when needed and then
 * writes the color. Device notifications and the device's cached hsvArray are matched against the
 * saved history to highlight a swatch, and lightMode is shared between notification handling and
 * setLightColor.
 */
package com.cynolix.xd1pro.light

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.Xd1ProDevice
import com.cynolix.smart.ble.ambientLightModel
import com.cynolix.smart.ble.c300IDefaultColorArray
import com.cynolix.smart.ble.getColorHsvArray
import com.cynolix.smart.ble.setAmbientLightModel
import com.cynolix.smart.ble.XD1AmbientLightColor
import com.cynolix.smart.ble.setXD1AmbientLightColor
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.toBean
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.toHex
import com.cynolix.smart.utils.userDataMMkv
import com.cynolix.smart.view.RoundColorPaletteHSV360
import com.cynolix.xd1pro.databinding.FragmentXd1ColorsBinding

/**
 * A simple [Fragment] subclass.
 * Use the [XD1ColorsFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class XD1ColorsFragment :
    BaseFragment<FragmentXd1ColorsBinding>(FragmentXd1ColorsBinding::inflate) {
    private val TAG = "ColorsFragment"

    /**
     * Set from ARG_MAC in onCreate; init and showCurrentColor dereference it with !!, so it must
     * be non-null by the time the view is created.
     */
    var macAddress: String? = null

    /**
     * Assigned in init; any read before that, for example from a notification, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modeLightAdapter: XD1LightColorAdapter


    /**
     * Returns the saved history, or a mutable copy of c300IDefaultColorArray whenever decoding or
     * parsing yields null, which includes userDataMMkv itself being null.
     */
    fun getC300ColorArray(macAddress: String): List<Int>? {
        var json = userDataMMkv?.decodeString("KEY_C300iLight_Data" + macAddress, null)
        var list = json?.toBean<List<Int>>()
        if (list == null) {
            return c300IDefaultColorArray.toMutableList()
        }

        return list
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { macAddress = it.getString(ARG_MAC) }
    }

    fun initListener() {
        macAddress?.let {
            initC300DeviceListener(it)
        }
    }


    /**
     * Only ambient-light notifications are handled; every other SIID is ignored.
     */
    override fun showNotifyData(it: C300_NOTIFY_DATA) {
        if (it.SIID == C300SIID.SIID_Ambient_Light.siidValue) {
            showAmbientLightData(it)
        }
    }

    /**
     * Last known ambient light mode; 4 is the mode the fallback toast text describes as
     * single-color, and it is the only mode in which a swatch stays highlighted.
     */
    private var lightMode = 0

    private fun showAmbientLightData(it: C300_NOTIFY_DATA) {
        if (it.data == null) {
            return
        }
        // PIID 4 carries the mode as an Int, and PIID 8 carries the raw color payload.
        when (it.PIID) {
            //  环境灯 模式
            4 -> {
                lightMode = it.data as Int
                // Outside mode 4, no single swatch can be active, so the highlight is cleared.
                if (lightMode != 4) {
                    modeLightAdapter.selectedPosition = -1
                    modeLightAdapter.notifyDataSetChanged()
                }
                info(TAG, "showAmbientLightData:氛围灯模式 $lightMode")
            }
            //  环境灯 颜色
            8 -> {
                info(TAG, "showAmbientLightData:颜色 ${it.dataValueArray?.toHex()}")
                var dataValueArray = it.dataValueArray
                // Payloads shorter than 12 bytes are ignored; for a 12-byte payload, indices 8 to
                // 11 are repacked into the 4-byte form that showCurrentColor compares against.
                if (dataValueArray != null && dataValueArray.size >= 12) {
                    val centerL = dataValueArray[8]
                    val centerV = dataValueArray[9]
                    val centerS = dataValueArray[10]
                    val speed = dataValueArray[11]
                    val arr = byteArrayOf(centerL, centerV, centerS, speed)
                    showCurrentColor(arr)
                }
            }
        }
    }

    fun init() {
        initListener()
        var requestList = mutableListOf<ByteArray>()
        requestList.add(ambientLightModel)//请求当前环境灯模式
        requestList.add(XD1AmbientLightColor)//请求当前环境灯颜色
        // Both requests go out as one batch, and their answers come back through showNotifyData.
        BleDeviceOperation.instance.offerValue(requestList, macAddress)
        modeLightAdapter = XD1LightColorAdapter()
        var list = getC300ColorArray(macAddress!!)
        modeLightAdapter.setNewInstance(list as MutableList<Int>)

        binding.colorPickerView.setColorChangeCallBack(object :
            RoundColorPaletteHSV360.ColorChangeCallBack {
            override fun onChange(color: Int) {
                info(TAG, "onChange: $color")
            }

            // Sends the color, prepends it to the history, keeps 6 entries, persists them and
            // highlights slot 0; for example, [a,b,c,d,e,f] plus g gives [g,a,b,c,d,e]. Duplicates
            // are not removed, so re-picking a listed color adds a second copy.
            override fun onColorSelected(color: Int) {
                info(TAG, "onColorSelected: $color")
                setLightColor(color)
                val list = mutableListOf<Int>()
                list.add(color)
                list.addAll(modeLightAdapter.data)
                modeLightAdapter.setNewInstance(list.take(6).toMutableList())
                userDataMMkv?.encode("KEY_C300iLight_Data" + macAddress, modeLightAdapter.data.toJson())
                modeLightAdapter.selectedPosition = 0
                modeLightAdapter.notifyDataSetChanged()

            }
        })
        modeLightAdapter.setListSafeListener { _, _, position ->
            onColorItemClick(position)
        }


        // Six columns match the six-entry cap on the history.
        var layoutManager = GridLayoutManager(requireContext(), 6)
        binding.recyclerViewColor.adapter = modeLightAdapter
        binding.recyclerViewColor.layoutManager = layoutManager
        // The initial highlight comes from the device's cached HSV bytes, before any notification
        // arrives.
        val cynoLixDevice = BleDeviceOperation.instance.getCynolixDevice(macAddress)
        if (cynoLixDevice is Xd1ProDevice) {
            showCurrentColor(cynoLixDevice.hsvArray)

        }
    }

    /**
     * Reloads the saved history, converts each color with getColorHsvArray and compares hex
     * strings with the device bytes. The loop does not break, so the last match wins. When nothing
     * matches, the adapter's list and selection are left untouched.
     */
    fun showCurrentColor(hsvArrayDevice: ByteArray) {
        var list = getC300ColorArray(macAddress!!)
        if (list != null) {
            var selectIndex = -1
            list.forEachIndexed { index, i ->
                var hexArr = getColorHsvArray(i)
                info(TAG, "showCurrentColor: ${hexArr.toHex()} ${hsvArrayDevice.toHex()}")
                if (hexArr.toHex() == hsvArrayDevice.toHex()) {
                    selectIndex = index
                }
            }
            if (selectIndex != -1) {
                modeLightAdapter.selectedPosition = selectIndex
                modeLightAdapter.setNewInstance(list.toMutableList())
                modeLightAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The position indexes the adapter's current data, which the wheel may have reordered.
     */
    fun onColorItemClick(position: Int) {
        setLightColor(modeLightAdapter.data.get(position))
        modeLightAdapter.selectedPosition = position
        modeLightAdapter.notifyDataSetChanged()
    }

    /**
     * Builds a write batch; the device's own lightMode, when it is an Xd1ProDevice, overrides the
     * value last seen in a notification.
     */
    fun setLightColor(color:Int) {
        var datalist = arrayListOf<ByteArray>()
        val cynoLixDevice = BleDeviceOperation.instance.getCynolixDevice(macAddress)
        if (cynoLixDevice is Xd1ProDevice) {
            lightMode = cynoLixDevice.lightMode
        }

        if (lightMode != 4) {
            // Each write is followed by a read request for the same property, so the device
            // reports the new value back through showNotifyData.
            datalist.add(setAmbientLightModel(4))
            datalist.add(ambientLightModel)
            (activity as BaseActivity<*>)
                .showCenterToast(
                    "device_c300i_light_change_toast".getShowText()
                        ?: "氛围灯已切换为单色模式"
                )
        }

        datalist.add(color.setXD1AmbientLightColor())
        datalist.add(XD1AmbientLightColor)
        val device = BleDeviceOperation.instance.getCynolixDevice(macAddress)
        if (device is Xd1ProDevice) {
            // The batch is packed by C300iDataSend and written only when the device is an
            // Xd1ProDevice; otherwise nothing is sent.
            val list = C300iDataSend.getInstance().sendData(datalist)
            device.writeLongData(list!!)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs here rather than in onCreate because it needs the view binding.
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        info(TAG, "onDestroyView: ")
    }

    override fun onDetach() {
        super.onDetach()
        info(TAG, "onDetach: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        info(TAG, "onDestroy: ")
    }


    companion object {
        /**
         * ARG_MAC carries the device MAC.
         */
        private const val ARG_MAC = "param1"
        private const val ARG_MODE_LIGHT = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param macAddress The device MAC.
         * @param modeLightJson Stored under ARG_MODE_LIGHT, but this fragment never reads it.
         * @return A new instance of fragment XD1ColorsFragment.
         */
        fun newInstance(macAddress: String?, modeLightJson: String?) =
            XD1ColorsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MAC, macAddress)
                    putString(ARG_MODE_LIGHT, modeLightJson)
                }
            }
    }
}
