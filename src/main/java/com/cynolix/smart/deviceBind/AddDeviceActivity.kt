/*
 * Runs the add-device screen, which pairs a left category list with a right product list kept in
 * step by taps and scrolling, and offers two ways to find a Bluetooth device. A Bluetooth LE scan,
 * started after a permission check, keeps only advertisers whose name contains a known product
 * prefix and whose MAC is not already bound or ignored. A 20-second timer ends an unsuccessful
 * scan with a not-found dialog. A scanned QR code with a fixed prefix instead carries JSON with a
 * MAC that ScanConnect searches for. Found devices and tapped products lead to connect or guide
 * screens, and stopScanDevice is the shared reset that disposes the scan and the timer and
 * restores the button.
 */
package com.cynolix.smart.deviceBind

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralravan.common.router.CommonRouterManger
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.huawei.hms.ml.scan.HmsScan
import com.permissionx.guolindev.callback.RequestCallback
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import com.tencent.mmkv.MMKV
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.ActivityAddDeviceBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.deviceManager.AddDeviceTypeAdapter
import com.cynolix.smart.entiy.CategoryType
import com.cynolix.smart.entiy.ScanInfo
import com.cynolix.smart.entiy.SpuType
import com.cynolix.smart.scan.DefinedActivity
import com.cynolix.smart.scan.ScanConnect
import com.cynolix.smart.scroller.Rangefinder
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.categoryList
import com.cynolix.smart.utils.localSpuList
import com.cynolix.smart.utils.toHex
import com.cynolix.smart.utils.preConnectDevice
import com.cynolix.smart.utils.showDeviceNotFindDialog
import com.cynolix.smart.utils.showDeviceFindDialog
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.getShowText
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.info
import com.cynolix.smart.view.AddDeviceFloatingBarItemDecoration
import com.cynolix.smart.view.DeviceFindDialog
import com.cynolix.smart.view.DeviceNotFindDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Route path through which other modules open this screen with ARouter.
 */
@Route(path = "/module_equipment/AddDeviceActivity")
class AddDeviceActivity : BaseActivity<ActivityAddDeviceBinding>(ActivityAddDeviceBinding::inflate) {

    val TAG = "AddDeviceActivity"
    lateinit var addDeviceAdapter: AddDeviceDataAdapter
    private lateinit var deviceTypeAdapter: AddDeviceTypeAdapter
    /**
     * Category rows for the left list; initRecyclerView replaces this with categoryList, so it
     * must run before initDeviceType hands the list to the adapter.
     */
    private var deviceTypeNameArray = ArrayList<CategoryType>()
    /**
     * Union of every local product's blePrefix entries; a scanned device name must contain one of
     * them, ignoring case, to pass filterDevice.
     */
    private var deviceFilterNameArray = ArrayList<String>()
    private var typeList = ArrayList<CategoryType>()
    /**
     * MAC addresses the scan must skip; init seeds it with bound devices, and it grows when the
     * user ignores a found device.
     */
    val ignoreDeviceList = ArrayList<String>()
    private val deviceMap = HashMap<String, Int>()

    /**
     * Live BLE scan; while it is not disposed, startScanDevices refuses to start a second one.
     */
    private var scanSubscription: Disposable? = null
    private var connectDisable: Disposable? = null
    lateinit var rxBleClient: RxBleClient
    /**
     * Pending not-found timer, disposed together with the scan by stopScanDevice.
     */
    private var deviceNotFindTimer: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDiyPageName("AddDevicePage")
        init()
    }

    /**
     * Registered as a field initializer so it exists before the activity starts and toScan can
     * launch the scanner screen later. A matching result is trimmed, parsed into ScanInfo, and its
     * MAC handed to ScanConnect, whose find callback opens ConnectDeviceActivity with whatever
     * arguments it supplies.
     */
    private val launcherScan =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result!!.resultCode == Activity.RESULT_OK) {
                val data = result!!.data
                //  从返回结果获取相应Model并处理。
                val scan = data!!.getParcelableExtra<Parcelable>("scanResult") as HmsScan
                val content = scan.originalValue
                // Only codes whose text starts with the fixed eight-letter prefix are handled;
                // anything else, or an empty result, is silently ignored.
                if (TextUtils.isEmpty(content) || content.indexOf("JALRALOR") != 0) {
                    return@registerForActivityResult
                } else {
                    // Drops nine characters, the eight-letter prefix plus the one character after
                    // it, and parses the rest as JSON into ScanInfo.
                    val scanJson = content.substring(9)
                    val scanInfo: ScanInfo = Gson().fromJson(scanJson, ScanInfo::class.java)
                    Log.i(TAG, "onActivityResult: " + scanInfo.MAC)
                    var mac = scanInfo.MAC
                    ScanConnect(mac, this@AddDeviceActivity)
                        .apply {
                            setFindDeviceListener(object : ScanConnect.FindDeviceListener {
                                override fun findDevice(args: Array<Any?>) {
                                    startActivity(
                                        ConnectDeviceActivity::class.java,
                                        "KEY_DeviceInfo",
                                        args
                                    )
                                }

                            })
                            startScan()
                        }
                }

            }
        }

    fun init() {

        binding.bgRecyclerViewDeviceType.isSelected =true
        // Devices already bound are ignored, so the scan never offers one of them again.
        DbHelper.instance.bindEquipmentInfoDao?.loadAllBindDevices()?.forEach {
            ignoreDeviceList.add(it.macAddress.toString())
        }
        // initRecyclerView must come first because it creates rxBleClient and fills
        // deviceTypeNameArray, and the calls below use both.
        initRecyclerView()
        initDeviceType()

        // Scanning starts as soon as the screen opens; the share button opens the QR scanner
        // instead, and the Bluetooth button restarts the BLE scan.
        prepareStarcScan(false)

        binding.ivCancel.setSafeListener {
            finish()
        }
        binding.tvShare.setSafeListener {
            pushEvent(this@AddDeviceActivity, "AddDevice")
            prepareStarcScan(true)
        }
        binding.btEnableBluetooth.setSafeListener {
            pushEvent(this@AddDeviceActivity, "AddDevice_AutoBTButtonClick")
            prepareStarcScan(false)
        }
    }


    //初始化设备类型列表
    fun initDeviceType() {

        var manager = LinearLayoutManager(this)
        deviceTypeAdapter = AddDeviceTypeAdapter()

        deviceTypeAdapter.setListSafeListener { _, _, position ->
            onDeviceTypeItemClick(position)
        }

        // The adapter gets the same list object that onDeviceTypeItemClick indexes, so the
        // positions in both agree.
        deviceTypeAdapter.setNewInstance(deviceTypeNameArray)

        binding.recyclerViewDeviceType.apply {
            adapter = deviceTypeAdapter
            layoutManager = manager
        }
        deviceTypeAdapter.setSelectedPosition(0)

    }

    fun initRecyclerView() {
        rxBleClient = RxBleClient.create(this)

        var manager = LinearLayoutManager(this)
         addDeviceAdapter = AddDeviceDataAdapter()


        DbHelper.instance.linkConfigBean?.let {
            addDeviceAdapter.setSingPicture(it.singleEquipmentBackground)
        }
        val  product = MMKV.defaultMMKV().decodeString("PRODUCT")
        info(TAG,"initRecyclerView: " + product)
        deviceTypeNameArray = categoryList
        val localList = localSpuList
        // Collects the advertised-name prefixes of every local product into the filter list;
        // products with no prefixes add nothing.
        localList.forEach {
            if (it.blePrefix != null)
                deviceFilterNameArray.addAll(it.blePrefix!!)
        }
        addDeviceAdapter.setNewInstance(localList)

        //列表底部的空白占位
        var footerView = LayoutInflater.from(this).inflate(R.layout.layout_add_device_empty, null)
        addDeviceAdapter.addFooterView(footerView)
        var view = footerView.findViewById<View>(R.id.addDeviceViewEmpty)
        var layoutParams = view.layoutParams

        info(
            TAG, "initRecyclerView: " +
                    (binding.recyclerViewAddDevice.height
                            - ScreenUtils.dip2px(this, 228f))
        )
        // Posted so the list has been measured first. The blank footer gets the list height minus
        // 268dp; for example, a 700px list at density 2 gives 700 − 536 = 164px.
        binding.recyclerViewAddDevice.post {

            layoutParams.height = binding.recyclerViewAddDevice.height - ScreenUtils.dip2px(this, 268f)
            view.layoutParams = layoutParams
        }


        addDeviceAdapter.setListSafeListener { _, _, position ->
            onItemClick(position)
        }

        binding.recyclerViewAddDevice.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Jumps made by toScroll happen while the state is idle, so they are skipped here
                // and the tapped category stays selected; only drags and flings resync the left
                // list.
                if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE)
                    return

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                if (firstVisibleItem == -1)
                    return
                // The categoryCode of the top visible product picks the left row, and a code with
                // no matching row falls back to row 0.
                val categoryCode = (addDeviceAdapter.data[firstVisibleItem] as SpuType).categoryCode
                val categoryCodeIndex = deviceTypeAdapter.data.indexOfFirst { it.categoryCode == categoryCode }
                deviceTypeAdapter.setSelectedPosition(if (categoryCodeIndex != -1) categoryCodeIndex else 0)
                deviceTypeAdapter.notifyDataSetChanged()

            }
        })

        val itemDecoration: AddDeviceFloatingBarItemDecoration = object :
            AddDeviceFloatingBarItemDecoration(this) {
            // Positions at or past the data size belong to the footer and get no header. Otherwise
            // the header uses the product's seriesName, then the localized text of seriesKey, and
            // finally seriesKey itself when no translation exists.
            override fun getStickyHeaderName(pos: Int): String? {
                if (pos >= addDeviceAdapter.data.size)
                    return null
                val spuType = addDeviceAdapter.data[pos] as SpuType
                var seriesName = spuType.seriesKey
                var langkey = getLanguageKey(seriesName)
                var showText = getShowText(langkey)
                if (showText != null) {
                    seriesName = showText
                }
                return spuType.seriesName ?: seriesName

            }
        }

        binding.recyclerViewAddDevice.addItemDecoration(itemDecoration)

        binding.recyclerViewAddDevice.apply {
            layoutManager = manager
            adapter = addDeviceAdapter
        }

    }

    //左侧分类列表点击事件
    fun onDeviceTypeItemClick(position: Int) {
        // Highlights the tapped row, then jumps to the first product with that categoryCode, or to
        // the top when no product has it.
        deviceTypeAdapter.setSelectedPosition(position)
        deviceTypeAdapter.notifyDataSetChanged()
        val seatInfo = deviceTypeNameArray[position]
        val index =
            addDeviceAdapter.data.indexOfFirst { it.categoryCode == seatInfo.categoryCode }

        val indexOfData = if (index != -1) index else 0
        toScroll(indexOfData, -1, binding.recyclerViewAddDevice)

    }


    /**
     * 设置多语言文字
     */
    override fun initLanguage() {
        // Localized strings replace the layout defaults only when a translation is found.
        super.initLanguage()

        var titleShowText = getShowText("device_add_device", binding.tvTitle.context)
        if (titleShowText != null)
            binding.tvTitle.text = titleShowText

        var showText = getShowText("device_scan_device_btn", binding.btEnableBluetooth.context)
        if (showText != null)
            binding.btEnableBluetooth.text = showText

    }

    //停止搜索，并重置UI
    fun stopScanDevice() {
        // The fixed text is a fallback, used only when no localized button text exists.
        binding.btEnableBluetooth.text = "点击搜索设备"
        var showText = getShowText("device_scan_device_btn", binding.btEnableBluetooth.context)
        if (showText != null)
            binding.btEnableBluetooth.text = showText
        binding.ivAddDeviceBle.visibility = View.VISIBLE
        binding.LottieAnimationView.visibility = View.GONE
        // Because this disposes both the scan and the timer, a found device is never followed by
        // the not-found dialog, and the reverse also holds.
        unSubscribe(scanSubscription)
        unSubscribe(deviceNotFindTimer)
    }


    private fun toScroll(position: Int, yOffset: Int, targetRecyclerView: RecyclerView) {
        val layoutManager = targetRecyclerView.layoutManager
        // The post is needed because findViewByPosition returns null until the jump has laid out
        // the target. The Rangefinder distances for the given offset are then applied negated
        // through scrollBy, and zero in both directions means no correction.
        targetRecyclerView.scrollToPosition(position)
        //布局完成后校正目标项的位置
        targetRecyclerView.post {
            layoutManager!!.findViewByPosition(position)?.let {
                val rangefinder = Rangefinder(layoutManager)
                val scrollX = rangefinder.calculateDxToMakeVisible(it, yOffset);
                val scrollY = rangefinder.calculateDyToMakeVisible(it, yOffset);
                if (scrollX != 0 || scrollY != 0) {
                    targetRecyclerView.scrollBy(-scrollX, -scrollY)
                }
            }
        }

    }

    //设备选中点击事件
    fun onItemClick(position: Int) {
        // Any running scan stops before the screen is left, so no found-device dialog appears over
        // the next screen.
        stopScanDevice()

        val spuType = addDeviceAdapter.data[position] as SpuType
        val blePrefix = (addDeviceAdapter.data[position] as SpuType).blePrefix
        var pevent = "AddChair_T6_ChairListClick"

        // This only chooses the analytics event name; codes not listed keep the chair default.
        when (spuType.spuCode) {
            "C05A02A02" -> {
                pevent = "AddDesk_D07_DeskListClick"
            }
            "C05A01A01" -> {
                pevent = "AddChair_T6_ChairListClick"
            }
            "C06A01A01" -> {
                pevent = "AddChair_C300I_ChairListClick"
            }
        }
        pushEvent(this, pevent)
        // Every destination receives the product serialized as JSON together with its prefix list.
        val intput = arrayOf(Gson().toJson(spuType), blePrefix)
        info(TAG, "onItemClick: " + spuType.spuCode)


        // Three codes go through the router to the guided connection screen; every other code,
        // including the two listed explicitly, opens ScanDeviceActivity.
        when (spuType.spuCode) {
            "C06A02A01" -> startActivity(
                ScanDeviceActivity::class.java,
                "DEVICETYPE",
                intput
            )

            "C06A02A02" -> startActivity(
                ScanDeviceActivity::class.java,
                "DEVICETYPE",
                intput
            )
            "C05A04A01" -> {
                CommonRouterManger.instance.navigationActivityParams(
                    "/module_c300i/C300ConnectGuideActivity",
                    "DEVICETYPE" to intput
                )
            }
            "C05A01A03" -> {
                CommonRouterManger.instance.navigationActivityParams(
                    "/module_c300i/C300ConnectGuideActivity",
                    "DEVICETYPE" to intput
                )
            }


            "C06A01A01" -> {//C300
                CommonRouterManger.instance.navigationActivityParams(
                    "/module_c300i/C300ConnectGuideActivity",
                    "DEVICETYPE" to intput
                )
            }
            else -> startActivity(
                ScanDeviceActivity::class.java,
                "DEVICETYPE",
                intput
            )

        }

    }

    fun prepareStarcScan(isToScan: Boolean) {

        // A zero delay still posts the work, so the permission request runs after the current
        // message, for example after onCreate returns. Only when every permission is granted does
        // it branch to the QR scanner or the BLE scan; a denial leaves the screen idle.
        binding.ivCancel.postDelayed({
            preConnectDevice(this, isToScan, object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: List<String?>,
                    deniedList: List<String?>
                ) {
                    if (allGranted) {
                        if (isToScan)
                            toScan()
                        else
                            startScanDevices()
                    }
                }
            })
        }, 0)


    }

    fun toScan() {

        // The BLE scan is stopped before the scanner screen takes over.
        stopScanDevice()
        val intent = Intent(this, DefinedActivity::class.java)
        launcherScan.launch(intent)
    }

    fun startScanDevices() {

        // With Bluetooth off, the button shows a hint and enableBle is requested; no scan starts
        // on this call.
        if (!isBleEnable()) {
            binding.btEnableBluetooth.text =
                getShowText("device_ble_disable_tips") ?: "启动蓝牙搜索设备"
            enableBle()
            return
        }

        // Guards against two concurrent scans when the button is pressed again during a scan.
        if (scanSubscription != null && !scanSubscription!!.isDisposed) {
            return
        }

        binding.btEnableBluetooth.text =
            getShowText("device_add_device_scaning") ?: "搜索设备中..."
        binding.ivAddDeviceBle.visibility = View.INVISIBLE
        binding.LottieAnimationView.visibility = View.VISIBLE
        startScanDeviceTime()

        // Uses low-latency mode, and each result is checked by filterDevice on the io scheduler,
        // so only matching devices that are not ignored reach the subscriber.
        scanSubscription = rxBleClient!!.scanBleDevices(
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        )
            .subscribeOn(Schedulers.io())
            .filter {
                info(TAG, "startScanDevices: ${it}")
                filterDevice(it)
            }
            .doFinally { }
            .subscribe({

                Log.i(TAG, "startScanDevices: ${it.bleDevice.name} ${toHex(it.scanRecord.bytes)}")
                // The first passing result that has a null scan record, or whose
                // ScreenUtils.getValue reading of the byte at index 6 with 0 is not 1, ends the
                // scan. Other passing results are skipped and scanning goes on.
                if (it.scanRecord.bytes == null || ScreenUtils.getValue(it.scanRecord.bytes[6], 0) != 1) {
                    unSubscribe(scanSubscription)
                    // The subscription is not observed on the main thread, so the UI reset and the
                    // dialog are posted to it.
                    runOnUiThread {
                        stopScanDevice()
                        showFindDevice(it)
                    }
                }

            }, {
                // Scan errors are only logged; the timer that is still pending ends the attempt
                // with the not-found dialog.
                Log.i(TAG, "startScanDevices: $it")
            })
    }

    fun startScanDeviceTime() {
        // Fires once after 20 seconds on the main thread unless stopScanDevice disposes it first;
        // retry calls startScanDevices, which restarts both the scan and the timer.
        deviceNotFindTimer = Observable.timer(20, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                stopScanDevice()
                showDeviceNotFindDialog(this, object : DeviceNotFindDialog.onClickListener {
                    override fun retry() {
                        startScanDevices()
                    }

                })
            }
        Log.i(TAG, "startScanDeviceTime: ")
    }

    fun filterDevice(scanResult: ScanResult): Boolean {

        // A match is a case-insensitive substring test against every non-empty prefix, and a
        // device without a name never matches. For example, a prefix "ab" matches the name
        // "XAB-12". A MAC in ignoreDeviceList is rejected even when its name matches.
        var boolean = false
        val macAddress = scanResult.bleDevice.macAddress
        val deviceName = scanResult.bleDevice.name
        info(TAG, "filterDevice: $deviceFilterNameArray")
        deviceFilterNameArray.filter {
            !TextUtils.isEmpty(it)
        }.forEach {

            if (deviceName?.lowercase()?.contains(it.lowercase()) == true) {
                boolean = true
                return@forEach
            }
        }

        if (ignoreDeviceList.contains(macAddress))
            boolean = false

        return boolean
    }


    fun showFindDevice(scanResult: ScanResult) {
        // A null device name becomes the string "null" before matching.
        val deviceType = getDeviceTypeByName(scanResult.bleDevice.name?.lowercase().toString())
        showDeviceFindDialog(this, scanResult, deviceType, object : DeviceFindDialog.onClickListener {
            override fun toAddDevice(macAddress: String?, deviceName: String?) {
                // Falls back to C06A01A01 when no product prefix matches the name.
                var spuCode = "C06A01A01"
                if (deviceType != null) {
                    spuCode = deviceType?.spuCode ?: "C06A01A01"
                }
                info(TAG, "toAddDevice: $spuCode")
                startActivity(
                    ConnectDeviceActivity::class.java,
                    "KEY_DeviceInfo",
                    arrayOf(deviceName, macAddress!!, spuCode)
                )
                // The screen closes once the connect screen has been opened.
                finish()
            }

            override fun ignoreAddDevice(macAddress: String?) {
                // The ignored MAC stays out of later results on this screen, and scanning resumes.
                ignoreDeviceList.add(macAddress!!)
                startScanDevices()
            }
        })
    }

    fun getDeviceTypeByName(deviceName: String): SpuType? {

        // Every prefix of every product is tested without stopping early, so when several match,
        // the last matching product in list order wins; null means nothing matched.
        var deviceType: SpuType? = null
        addDeviceAdapter.data.forEach {
            if (it.blePrefix != null) {
                it.blePrefix?.forEach { str ->
                    if (deviceName.lowercase().contains(str.lowercase())) {
                        deviceType = it
                    }
                }

            }
        }
        return deviceType
    }

    override fun onDestroy() {
        // stopScanDevice releases the scan and the timer here, so neither callback runs after the
        // activity is gone.
        super.onDestroy()
        unSubscribe(connectDisable)
        stopScanDevice()
    }
}
