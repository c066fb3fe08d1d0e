/*
 * Binds the rows of a bound-device list, picking a layout for each numeric item type and filling
 * single-device rows (types 1 and 6) and compact multi-device rows (type 4) from live Bluetooth
 * state. For each device row, the MAC address of the item's bound device is used to fetch the live
 * device from the BleDeviceOperation singleton. Its connection state then decides which battery,
 * charge, Bluetooth and reconnect views show. Tapping reconnect runs a permission pre-check
 * through the host activity and, only when every permission is granted, shows the spinner
 * animation and forwards the request to clickListener. Charge updates are kept in deviceInfo, and
 * every update re-renders the whole list.
 */
package com.cynolix.smart.mainPage.devicePage

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.permissionx.guolindev.callback.RequestCallback
import com.polidea.rxandroidble2.RxBleConnection
import com.cynolix.equipment.R
import com.cynolix.smart.ble.CynolixDevice
import com.cynolix.smart.entiy.BindDeviceInfoItemEntity
import com.cynolix.smart.entiy.DeviceListShowData
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.getDeviceShowName
import com.cynolix.smart.utils.getPlaceholder
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.preConnectDevice
import com.cynolix.smart.utils.setSafeListener

/**
 * Multi-type adapter whose item type codes must match the ones registered in init, since convert
 * switches on the same numbers.
 */
open class BindDeviceAdapter : BaseMultiItemQuickAdapter<BindDeviceInfoItemEntity, BaseViewHolder>() {

    /**
     * Per-MAC display data, written only by updateChargeStatue; entries are never removed here.
     */
    private val deviceInfo = HashMap<String, DeviceListShowData>()

    val TAG = "DataEditAdapter"
    private var selectedPositionList = ArrayList<Int>()

    /**
     * Receives reconnect requests only after the permission check in reconnect succeeds; when
     * null, a granted reconnect only shows the animation.
     */
    var clickListener: OnItemClickListener? = null//item事件点击回调

    /**
     * Registers one layout per item type code; codes 1 and 6, and codes 3 and 5, share binding
     * logic but use different layouts.
     */
    init {
        addItemType(0, R.layout.item_history_title)
        addItemType(1, R.layout.item_bind_device) //绑定设备布局
        addItemType(6, R.layout.item_bind_xd1_device) //绑定设备布局
        addItemType(2, R.layout.layout_device_empty) //空布局
        addItemType(4, R.layout.item_device_small_item) //多设备布局
        addItemType(3, R.layout.layout_add_device) //添加设备布局
        addItemType(5, R.layout.layout_grid_add_device) //添加设备布局


    }

    /**
     * Dispatches on the holder's view type; any code not matched below, including 2, falls into
     * the empty-layout branch, which expects that layout's btAddEmpty and rlEmpty views.
     */
    override fun convert(holder: BaseViewHolder, item: BindDeviceInfoItemEntity) {
        when (holder.itemViewType) {
            // Title rows have nothing to bind.
            0 -> {
            }
            1 -> {
                bindContent(holder, item)
            }

            6 -> {
                bindContent(holder, item)
            }

            // Only the label is localized here; a null lookup keeps the layout's own text.
            3 -> {
                var tvAddDevice: TextView = holder.getView(R.id.tvAddDevice)
                val context = tvAddDevice.context
                getShowText("device_add_device", context)?.let {
                    tvAddDevice.text = it
                }
            }

            5 -> {
                var tvAddDevice: TextView = holder.getView(R.id.tvAddDevice)
                val context = tvAddDevice.context
                getShowText("device_add_device", context)?.let {
                    tvAddDevice.text = it
                }
            }

            4 -> {
                bindMultiDevice(holder, item)
            }

            //空布局
            else -> {

                // The empty layout uses a different view id for its add button than the add-device
                // layouts.
                var tvAddDevice: TextView = holder.getView(R.id.btAddEmpty)
                val context = tvAddDevice.context
                getShowText("device_add_device", context)?.let {
                    tvAddDevice.text = it
                }

                // Posting defers the read until after layout, so the logged height is the measured
                // one rather than 0.
                holder.getView<RelativeLayout>(R.id.rlEmpty).post {
                    info(TAG, "convert: ${holder.getView<RelativeLayout>(R.id.rlEmpty).height}")
                }

            }
        }
    }

    /**
     * Fills a full-size device row; subclasses may override it, and they reuse showConnecting and
     * showDisconnected for the status views.
     */
    open fun bindContent(holder: BaseViewHolder, item: BindDeviceInfoItemEntity) {


        val tvAddDeviceName = holder.getView<TextView>(R.id.tvAddDeviceName)
        val btDeviceTypeName = holder.getView<View>(R.id.btDeviceTypeName)

        val tvConnectStatus = holder.getView<View>(R.id.tvConnectStatus)
        val ivConnectStates = holder.getView<View>(R.id.ivConnectStates)
        val ivAddDevicePrd = holder.getView<View>(R.id.ivAddDevicePrd)

        val btReconnect = holder.getView<View>(R.id.btReconnect)
        val tvAddDevice = holder.getView<TextView>(R.id.tvAddDevice)
        var context = tvAddDevice.context
        getShowText("device_add_device", context)?.let {
            tvAddDevice.text = it
        }

        // Casting to TextView assumes the reconnect view in these layouts is a TextView or
        // subclass; later branches also cast it to Button.
        getShowText("device_re_connected", (btReconnect as TextView).context)?.let {
            btReconnect.text = it
        }

        // Runs only when both bindDeviceInfo and its spu are present; otherwise the type label and
        // product image keep their previous content.
        item.bindDeviceInfo?.spu?.let { spu ->
            val placeholder = getPlaceholder(spu)
            val deviceBleName = item.bindDeviceInfo!!.deviceBleName
            info(TAG, "bindContent:deviceBleName $deviceBleName")
            (btDeviceTypeName as TextView).text = if (spu == "C06A02A02"){

                // For spu C06A02A02 the label depends on the BLE name, e.g. "XD4S-01" gives
                // "XD4S", while another name or a null name gives "XD4"; C06A02A01 gives "XD1Pro"
                // and any other spu gives "X5Proi".
                if (deviceBleName != null){
                    if (deviceBleName.contains("XD4S")) "XD4S" else "XD4"
                }else {
                    "XD4"
                }

            }else {
                if (spu == "C06A02A01") "XD1Pro" else "X5Proi"
            }

            // Only these two spus get a placeholder image; other spus keep whatever image the
            // layout or a previous bind set.
            if (spu == "C06A02A02" || spu == "C06A02A01"){
                (ivAddDevicePrd as ImageView).also {lp->
                    val layoutParams = lp.layoutParams as ConstraintLayout.LayoutParams

                    lp.setImageResource(placeholder)

                }
            }
        }


        var ivBattery = holder.getView<View>(R.id.iv_battery)
        val ivBatteryCharge = holder.getView<View>(R.id.ivBatteryCharge)


        // Precondition: the item must carry bindDeviceInfo with a non-null macAddress, otherwise
        // the !! operators here and below throw.
        val macAddress = item.bindDeviceInfo!!.macAddress
        val showName = item.bindDeviceInfo.getDeviceShowName(this.context)

        info(TAG, "bindContent: " + showName)
        val dataShow = deviceInfo[macAddress!!]

        val bleDevice = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)

        // Defaults used when the device is not known to BleDeviceOperation: level 3 and not
        // charging.
        var battery = 3
        var isCharge = false

        if (bleDevice != null) {
            battery = bleDevice.batteryLevel
            isCharge = bleDevice.isCharge

        }

        val lottieReconnect = holder.getView<View>(R.id.lottieReconnect)
        // With no live device, no status view is touched, so the row keeps what the layout or a
        // recycled bind left.
        if (bleDevice != null) {
            when (bleDevice.bleDevice.connectionState) {
                RxBleConnection.RxBleConnectionState.CONNECTED -> {


                    (ivBattery as ImageView).visibility = if (battery == 65535 || battery < 0) View.INVISIBLE else View.VISIBLE

                    (ivBattery).also {
                        // Clamps the drawable level to 0..5: 4 stays 4, 7 becomes 5; 65535 and
                        // negatives also map to 5 but the icon is hidden just above.
                        it.setImageLevel(if (battery > 5 || battery < 0) 5 else battery)
                    }


                    (tvConnectStatus as TextView).also { tv ->

                        var showText = getShowText("device_connected", this.context)
                        // Falls back to the bundled string when no localized text exists; the
                        // status view is then hidden further down, so only the Bluetooth icon
                        // shows.
                        if (showText == null) {
                            showText = this.context.getString(R.string.deviceConnected)
                        }
                        tv.text = showText

                    }

                    (ivConnectStates as ImageView).also {
                        it.setImageResource(R.drawable.de_bluetooth_one)
                    }

                    (btReconnect as Button).visibility = View.GONE
                    (ivBatteryCharge as ImageView).also {
                        it.visibility = if (isCharge) View.VISIBLE else View.GONE
                    }

                    (tvConnectStatus).visibility = View.GONE
                    (ivConnectStates).visibility = View.VISIBLE

                    (lottieReconnect as LottieAnimationView).visibility = View.GONE

                }
                // While connecting, the spinner and broken-link icon show, and showConnecting
                // hides the battery, charge icon and reconnect button.
                RxBleConnection.RxBleConnectionState.CONNECTING -> {
                    (lottieReconnect as LottieAnimationView).visibility = View.VISIBLE

                    (ivConnectStates as ImageView).also {
                        it.setImageResource(R.drawable.de_bluetooth_one_break)
                    }
                    showConnecting(holder, tvConnectStatus as TextView, bleDevice)

                }
                else -> {

                    (ivConnectStates as ImageView).also {
                        // The broken-link image is set and then hidden, so a disconnected row
                        // shows only the reconnect button set by showDisconnected.
                        it.setImageResource(R.drawable.de_bluetooth_one_break)
                        it.visibility = View.GONE
                    }

                    showDisconnected(holder)

                    (lottieReconnect as LottieAnimationView).visibility = View.GONE
                }
            }
        }

        // layoutPosition is read when the click happens, so it reflects the row's current position
        // rather than the one at bind time.
        btReconnect.setSafeListener {
            Log.i(TAG, "btReconnect: $macAddress")

            reconnect(macAddress, item.bindDeviceInfo?.spu, holder.layoutPosition, lottieReconnect as LottieAnimationView)
        }

        tvAddDeviceName.text = showName.toString()

    }


    /**
     * Compact-row version of bindContent with the same item preconditions; it sets every status
     * view in each state itself instead of using showConnecting or showDisconnected.
     */
    fun bindMultiDevice(holder: BaseViewHolder, item: BindDeviceInfoItemEntity) {

        var ivBattery = holder.getView<View>(R.id.iv_battery)
        val btReconnect = holder.getView<View>(R.id.btReconnect)
        val ivConnectStates = holder.getView<View>(R.id.ivConnectStates)
        val tvConnectStatus = holder.getView<View>(R.id.tvConnectStatus)
        val ivBatteryCharge = holder.getView<View>(R.id.ivBatteryCharge)
        val lottieReconnect = holder.getView<View>(R.id.lottieReconnect)
        val ivAddDevicePrd = holder.getView<View>(R.id.ivAddDevicePrd)

        getShowText("device_re_connected", (btReconnect as TextView).context)?.let {
            btReconnect.text = it
        }

        // The !! throws when bindDeviceInfo is null, before the null-safe spu check below.
        val macAddress = item.bindDeviceInfo!!.macAddress
        val showName = item.bindDeviceInfo.getDeviceShowName(context)

        val btDeviceTypeName = holder.getView<View>(R.id.btDeviceTypeName)
        // Unlike bindContent, every spu gets an image here: the two known spus use their
        // placeholder and any other gets the prox5 drawable.
        item.bindDeviceInfo?.spu?.let { spu ->


            if (spu == "C06A02A02" || spu == "C06A02A01") {
                val placeholder = getPlaceholder(spu)
                (ivAddDevicePrd as ImageView).setImageResource(placeholder)
            } else {
                (ivAddDevicePrd as ImageView).setImageResource(com.cynolix.common.R.drawable.prox5)
            }

            val deviceBleName = item.bindDeviceInfo!!.deviceBleName
            info(TAG, "bindMultiDevice: $deviceBleName")
            (btDeviceTypeName as TextView).text = if (spu == "C06A02A02"){
                if (deviceBleName != null){
                    if (deviceBleName.contains("XD4S")) "XD4S" else "XD4"
                }else {
                    "XD4"
                }

            }else {
                if (spu == "C06A02A01") "XD1Pro" else "X5Proi"
            }
        }

        // Throws if the bound device has no MAC address.
        val dataShow = deviceInfo[macAddress!!]

        val bleDevice = BleDeviceOperation.getInstance().getCynolixDevice(macAddress)

        var battery = 3
        var isCharge = false

        if (bleDevice != null) {
            battery = bleDevice.batteryLevel
            isCharge = bleDevice.isCharge
        }

        // As in bindContent, an unknown device leaves all status views unchanged.
        if (bleDevice != null) {
            when (bleDevice.bleDevice.connectionState) {
                RxBleConnection.RxBleConnectionState.CONNECTED -> {
                    (ivBattery as ImageView).visibility = if (battery == 65535 || battery < 0) View.INVISIBLE else View.VISIBLE

                    (ivBattery).also {
                        // Same 0..5 clamp as bindContent, e.g. 9 shows level 5.
                        it.setImageLevel(if (battery > 5 || battery < 0) 5 else battery)
                    }
                    (btReconnect as Button).visibility = View.GONE

                    (tvConnectStatus as TextView).visibility = View.GONE

                    (ivConnectStates as ImageView).also {
                        it.setImageResource(R.drawable.de_bluetooth_small)
                    }

                    (lottieReconnect as LottieAnimationView).visibility = View.GONE

                    (ivBatteryCharge as ImageView).also {
                        it.visibility = if (isCharge) View.VISIBLE else View.GONE
                    }


                }
                // Connecting shows the status text and spinner; the reconnect button is INVISIBLE
                // rather than GONE, so it keeps its space in the row.
                RxBleConnection.RxBleConnectionState.CONNECTING -> {


                    (tvConnectStatus as TextView).apply {
                        visibility = View.VISIBLE
                    }

                    (ivBattery as ImageView).visibility = View.INVISIBLE
                    (ivBatteryCharge as ImageView).visibility = View.GONE
                    (ivConnectStates as ImageView).setImageResource(R.drawable.de_bluetooth_small_break)

                    (btReconnect as Button).visibility = View.INVISIBLE
                    (lottieReconnect as LottieAnimationView).visibility = View.VISIBLE
                }
                else -> {
                    (ivBattery as ImageView).visibility = View.INVISIBLE

                    (btReconnect as Button).visibility = View.VISIBLE

                    (lottieReconnect as LottieAnimationView).visibility = View.GONE

                    (ivConnectStates as ImageView).also {
                        it.setImageResource(R.drawable.de_bluetooth_small_break)
                    }

                    (tvConnectStatus as TextView).visibility = View.GONE

                    (ivBatteryCharge as ImageView).visibility = View.GONE

                }
            }
        }



        // Same reconnect path as full rows, with the position read at click time.
        btReconnect.setSafeListener {
            reconnect(macAddress, item.bindDeviceInfo?.spu, holder.layoutPosition, lottieReconnect as LottieAnimationView)
        }


    }

    /**
     * Callback the hosting screen implements to start the actual reconnection for a MAC address,
     * spu and row position.
     */
    interface OnItemClickListener {
        fun onReconnect(macAddress: String, spu: String?, position: Int)
    }

    /**
     * Requires the adapter's context to be a FragmentActivity, or the cast throws; the permission
     * request runs through preConnectDevice and reports back via the PermissionX RequestCallback.
     */
    fun reconnect(address: String, spu: String?, position: Int, lottieAnimationView: LottieAnimationView?) {
        (context as FragmentActivity).preConnectDevice(object : RequestCallback {
            override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
                // Denial of any permission ends the flow silently: no animation and no listener
                // call.
                if (allGranted) {
                    lottieAnimationView?.also {
                        it.visibility = View.VISIBLE
                    }
                    clickListener?.also {
                        it.onReconnect(address, spu, position)
                    }
                }
            }
        })
    }


    /**
     * Disconnected look: battery, status text and charge icon hidden, reconnect button shown; the
     * Bluetooth icon and spinner are set by the caller.
     */
    open fun showDisconnected(holder: BaseViewHolder) {
        val tvConnectStatus = holder.getView<TextView>(R.id.tvConnectStatus)
        val btnReConnected = holder.getView<Button>(R.id.btReconnect)
        val ivBattery = holder.getView<ImageView>(R.id.iv_battery)
        val ivBatteryCharge = holder.getView<ImageView>(R.id.ivBatteryCharge)

        ivBattery.visibility = View.INVISIBLE
        tvConnectStatus.setVisibility(View.GONE)
        ivBatteryCharge.visibility = View.GONE

        btnReConnected.visibility = View.VISIBLE

    }

    /**
     * Only hides the battery, charge icon and reconnect button; the text view and device are
     * passed so overriding subclasses can use them.
     */
    open fun showConnecting(holder: BaseViewHolder, textView: TextView, jalralorDevice: CynolixDevice) {
        val btnReConnected = holder.getView<Button>(R.id.btReconnect)
        val ivBattery = holder.getView<ImageView>(R.id.iv_battery)
        val ivBatteryCharge = holder.getView<ImageView>(R.id.ivBatteryCharge)
        ivBattery.visibility = View.INVISIBLE
        ivBatteryCharge.visibility = View.GONE
        btnReConnected.visibility = View.GONE
    }


    /**
     * Records a charge change for one MAC, creating an entry with level 3 and not connected when
     * none exists, then refreshes the list.
     */
    open fun updateChargeStatue(charge: Boolean, macAddress: String) {

        val dataShow = deviceInfo[macAddress]

        if (dataShow == null) {
            deviceInfo[macAddress] = DeviceListShowData(3, false, charge)
        } else {

            dataShow.isCharge = charge
        }

        // Rebinds every row, not just the changed device, so each row re-reads the current device
        // state.
        notifyDataSetChanged()
    }



}
