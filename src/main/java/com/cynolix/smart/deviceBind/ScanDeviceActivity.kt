/*
 * Scans for nearby BLE devices of one product type and lets the user pick one to connect to. init
 * reads the product type and name filters from the launching intent and collects already-bound MAC
 * addresses to skip. It then asks for permissions through preConnectDevice and starts a
 * low-latency scan. Each result passes filterDevice, then addDeviceToScreen drops repeats by MAC
 * and appends the result to the adapter shown in a bottom popup dialog. A 20-second timer shows a
 * not-found dialog if nothing was listed; picking a device stops scanning, asks for permissions
 * again, opens ConnectDeviceActivity and finishes.
 */
package com.cynolix.smart.deviceBind

import android.os.Bundle
import android.util.Log
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.callback.RequestCallback
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.cynolix.equipment.databinding.ActivityScanDeviceBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.dmDialog.ScanDeviceDialog
import com.cynolix.smart.entiy.SpuType
import com.cynolix.smart.utils.BottomAnimator
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getAddTag
import com.cynolix.smart.utils.getDeviceNameTagWithSpu
import com.cynolix.smart.utils.getSearchPageName
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.preConnectDevice
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.showDeviceNotFindDialog
import com.cynolix.smart.utils.startVib
import com.cynolix.smart.utils.toHex
import com.cynolix.smart.view.DeviceNotFindDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ScanDeviceActivity : BaseActivity<ActivityScanDeviceBinding>({ ActivityScanDeviceBinding.inflate(it) }) {
    private val TAG = "ScanDeviceActivity"

    lateinit var rxBleClient: RxBleClient
    private var scanSubscription: Disposable? = null
    private var deviceNotFindTimer: Disposable? = null
    private var deviceFilterName = ArrayList<String>()
    // MAC addresses of devices already stored as bound; filterDevice rejects any scan result whose
    // address matches one of these.
    private var ignoreDeviceList = ArrayList<String>()
    private var deviceNameTag: String? = ""
    private lateinit var scanDeviceAdapter: ScanDeviceDataAdapter
    private var showScalePosition = ArrayList<Int>()
    private var randomArray = ArrayList<FloatArray>()
    // Results already shown during the current scan, kept so each MAC address is listed only once.
    private var deviceListAdd = ArrayList<ScanResult>()
    private var scanDeviceDialog: ScanDeviceDialog? = null
    var deviceType: SpuType? = null
        private set
    private var address: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun initLanguage() {
        super.initLanguage()
        binding.tvTitle.apply {
            getShowText("device_add_device", context)?.let {
                text = it
            }
        }
    }

    fun init() {
        rxBleClient = RxBleClient.create(this)

        // The "DEVICETYPE" extra must be an array with a SpuType JSON string at index 0 and an
        // ArrayList of name fragments at index 1; if the extra is missing, the cast throws.
        val data = intent.extras?.get("DEVICETYPE") as Array<*>
        deviceType = Gson().fromJson(data[0] as String, SpuType::class.java)
        info(TAG, "init: $deviceType")
        deviceNameTag = getDeviceNameTagWithSpu(deviceType!!.spuCode)
        deviceFilterName = (data[1] as ArrayList<String>)
        setDiyPageName(getSearchPageName(deviceType?.spuCode, deviceNameTag.toString()))

        var tipsStr: String;
        // These two spu codes get the desk prompt and every other code gets the chair prompt; the
        // literal is used only when getShowText returns null.
        if (arrayOf("C06A02A01","C06A02A02").contains(deviceType?.spuCode)) {
            tipsStr = getShowText("device_scan_desk_prompt") ?: "请确保智能电竞桌靠近手机，接通电源，并且没有被其他的手机连接"
        } else {
            tipsStr =
                getShowText("device_scan_chair_prompt") ?: "请确保智能人体工学座椅靠近手机，电量充足，并且没有被其他的手机连接"
        }
        binding.tvScanDeviceTips.setText(tipsStr)

        // If the DAO is null the ignore list stays empty, so bound devices would show up again.
        val bindDeviceList = DbHelper.getInstance().bindEquipmentInfoDao?.loadAllBindDevices()
        bindDeviceList?.let {
            for (bindDeviceItem in it) {
                ignoreDeviceList.add("${bindDeviceItem.macAddress}")
            }
        }
        initRecyceleView()
        initRandom()
        binding.ivCancel.setOnClickListener {
            finish()
        }
        prepareStartScan()
        binding.lottieAnimationViewScan.playAnimation()
    }

    override fun onResume() {
        super.onResume()
    }

    fun prepareStartScan() {
        // A zero delay still posts the permission request to run after onCreate returns, once the
        // views and adapter exist.
        binding.ivCancel.postDelayed(
            {
                preConnectDevice(
                    this@ScanDeviceActivity,
                    object : RequestCallback {
                        override fun onResult(
                            allGranted: Boolean,
                            grantedList: MutableList<String>,
                            deniedList: MutableList<String>
                        ) {
                            if (allGranted) {
                                startScanDevices()
                            }
                        }
                    })
            },
            0,
        )
    }

    fun startScanDevices() {
        // Repeat calls do nothing while a scan subscription is still live.
        if (scanSubscription != null && !scanSubscription!!.isDisposed) {
            return
        }
        // Both lists are cleared so a retry can list devices found by the earlier scan again.
        deviceListAdd.clear()
        scanDeviceAdapter.data.clear()
        scanDeviceAdapter.notifyDataSetChanged()
        startScanDeviceTime()
        // A scan error is only logged; the not-found timer started just above still decides
        // whether the dialog appears.
        scanSubscription =
            rxBleClient.scanBleDevices(ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build())
                .filter { filterDevice(it) }
                .subscribe({ scanResult: ScanResult ->
                    addDeviceToScreen(scanResult)
                    Log.i(
                        TAG,
                        "startScanDevices: ${scanResult.bleDevice.name} ${scanResult.scanRecord.bytes.toHex()}"
                    )
                }) { throwable: Throwable ->
                    Log.i(TAG, "startScanDevices: $throwable")
                }
    }

    fun startScanDeviceTime() {
        Log.i(TAG, "startScanDeviceTime: ")
        // Only one countdown runs at a time, so a retry gets the full 20 seconds again.
        deviceNotFindTimer?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        deviceNotFindTimer =
            Observable.timer(20L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { result ->
                info(TAG, "startScanDeviceTime:data.size ${scanDeviceAdapter.data.size}")
                // If at least one device was listed, the timer ends quietly and scanning
                // continues.
                if (scanDeviceAdapter.data.size == 0) {
                    info(TAG, "startScanDeviceTime: showDeviceNotFindDialog")
                    binding.lottieAnimationViewScan.pauseAnimation()
                    showDeviceNotFindDialog(this, object : DeviceNotFindDialog.onClickListener {

                        override fun retry() {
                            binding.lottieAnimationViewScan.playAnimation()
                            startScanDevices()
                        }
                    }, deviceType!!.spuCode)
                    // Scanning stops while the not-found dialog is up; its retry restarts the
                    // animation and calls startScanDevices.
                    stopScanDevice()
                    unSubscribe(deviceNotFindTimer)
                }
            }
        Log.i(TAG, "startScanDeviceTime: it")
    }

    fun stopScanDevice() {
        // Called when the timer runs out, when the user selects a device and from onDestroy.
        showScalePosition.clear()
        unSubscribe(scanSubscription)
        unSubscribe(deviceNotFindTimer)
    }

    fun filterDevice(scanResult: ScanResult): Boolean {
        val name = scanResult.bleDevice.name
        info(TAG, "filterDevice: $name ${ScreenUtils.decodeDeviceName(scanResult.scanRecord.bytes)}")
        var filterResult = false
        // The match is a case-insensitive substring test, so the name "XY-Chair01" passes the
        // filter "chair". A null name never matches, and one matching fragment is enough.
        for (name1 in deviceFilterName) {
            if (name?.lowercase()?.contains((name1.lowercase()), false) == true) {
                filterResult = true
            }
        }
        // The MAC comparison against bound devices ignores case.
        return filterResult && ignoreDeviceList.none { it.equals(scanResult.bleDevice.macAddress, true) }
    }

    // Builds 12 pairs over 3 rows and 4 columns: x takes 0, 0.33, 0.66 or 0.99 and y takes 0, 0.5
    // or 1.0.
    fun initRandom() {
        for (i in 0..2) {//行数
            for (j in 0..3) {//列数
                val fl = floatArrayOf(0.33f * j, 0.5f * i)
                randomArray.add(fl)
            }
        }
    }

    fun initRecyceleView() {
        //适配器
        scanDeviceAdapter = ScanDeviceDataAdapter()
        // This depends on init having set deviceType before it calls this method.
        scanDeviceAdapter?.equipmentType = deviceType
        scanDeviceAdapter.deviceSelectedListener = (object : ScanDeviceDataAdapter.DeviceSelectedListener {
            // On selection, the scan and timer are stopped before connecting, so the not-found
            // dialog cannot pop up over the next screen.
            override fun OnDeviceSelected(deviceMac: String, deviceName: String?) {
                pushEvent(this@ScanDeviceActivity, getAddTag(deviceType!!.spuCode!!, "ConnectButtonClick"))
                stopScanDevice()
                toConnectedDevice(deviceMac, deviceName)
            }
        })
    }

    fun addDeviceToScreen(scanResult: ScanResult) {
        // Results for which ScreenUtils.getValue returns 1 on scan-record byte 6 with argument 0
        // are never listed.
        if (ScreenUtils.getValue(scanResult.scanRecord.bytes[6], 0) == 1) {
            return
        }
        var newAddress = scanResult.bleDevice.macAddress
        // The first advertisement from a MAC wins; later ones from the same device are ignored and
        // do not refresh the entry.
        var find = deviceListAdd.filter {
            it?.bleDevice?.macAddress == newAddress
        }
        if(find==null||find.isEmpty()){
                deviceListAdd.add(scanResult)
        }else{
            return
        }
        // The dialog is built once, on the first listed device, and the phone vibrates only then.
        // After that it is reused and shown again if the user dismissed it.
        if (scanDeviceDialog == null) {
            scanDeviceDialog = ScanDeviceDialog(this)
            scanDeviceDialog?.scanDeviceAdapter = scanDeviceAdapter
            startVib(this)
            XPopup.Builder(this).borderRadius(ScreenUtils.dip2px(this, 24f)).enableDrag(true)
                .autoFocusEditText(false).moveUpToKeyboard(false)
                .dismissOnTouchOutside(true).customAnimator(BottomAnimator()).asCustom(scanDeviceDialog)
                .show()
        }
        scanDeviceDialog?.apply {
            info(TAG, "addDeviceToScreen: ")
            if (this.isShow == false) {
                info(TAG, "addDeviceToScreen: show ")
                show()
            }
        }
        // The dialog holds this same adapter, so appending here updates the list on screen.
        scanDeviceAdapter.data.add(scanResult)
        scanDeviceAdapter.notifyDataSetChanged()
    }

    fun setAddress(address: String?) {
        this.address = address
    }

    private fun toConnectedDevice(address: String, name: String?) {
        // Permissions are checked again before connecting. Nothing happens if any permission is
        // denied.
        preConnectDevice(this, object : RequestCallback {
            override fun onResult(
                allGranted: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>
            ) {
                if (allGranted) {
                    setAddress(address)
                    // The extra holds the name (a null name becomes the text "null"), the address
                    // and the spu code, in that order.
                    startActivity(
                        ConnectDeviceActivity::class.java,
                        "KEY_DeviceInfo", arrayOf<String?>(
                            name.toString(), address, deviceType!!.spuCode
                        )
                    )
                    finish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scan and the timer when the screen is destroyed.
        stopScanDevice()
    }

    companion object {
    }
}
