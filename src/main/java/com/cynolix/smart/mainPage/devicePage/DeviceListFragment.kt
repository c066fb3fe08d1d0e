/*
 * Shows the signed-in user's bound devices as a grid, together with a greeting, an ad banner and
 * two header icons that open help and push-info screens. onViewCreated looks up the banner and
 * then calls init, which sets up insets, click handlers, the adapter, the observers and the
 * banner, in that order. Device rows arrive either from the view model's bindDeviceList or from
 * the local DAO when the fragment is shown again, and both paths go through updateDeviceList.
 * updateDeviceList turns them into typed adapter entries and moves the list's constraints.
 * LiveDataBus and RxBus events redraw the adapter, and a successful unbind response runs
 * deleteDevice, which notifies and unpairs the device over BLE before deleting its row.
 */
package com.cynolix.smart.mainPage.devicePage

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.ralravan.common.router.CommonRouterManger
import com.ralravan.common.service.CommonRouteServiceManager
import com.ralravan.common.service.ScanEquipmentService
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.cynolix.equipment.R
import com.cynolix.equipment.databinding.DeviceListFragmentBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.base.BaseFragment
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.deviceBind.AddDeviceActivity
import com.cynolix.smart.entiy.Ad
import com.cynolix.smart.entiy.BindDeviceInfoItemEntity
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeviceConnectAction
import com.cynolix.smart.entiy.DeviceNotifyData
import com.cynolix.smart.entiy.LinkConfigBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.checkBleState
import com.cynolix.smart.utils.getAdList
import com.cynolix.smart.utils.getDeviceManagerType
import com.cynolix.smart.utils.getFeedBackReadStatus
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.queryFeedBackList
import com.cynolix.smart.utils.setListChildSafeListener
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.unBindUser
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

/**
 * ARouter registers the fragment under this path, so other modules can look it up by string
 * instead of by class reference.
 */
@Route(path = "/module_equipment/DeviceListFragment")
class DeviceListFragment :
    BaseFragment<DeviceListFragmentBinding>(DeviceListFragmentBinding::inflate) {
    /**
     * Set in init from the route service manager; calls on it use ?., so a null provider simply
     * skips device-service initialization.
     */
    private var deviceIml: ScanEquipmentService? = null

    private val TAG = "DeviceListFragment"

    /**
     * Created in init, and read by the span lookup, the observers and the navigation code;
     * touching it before init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceAdapter: BindDeviceAdapter
    /**
     * Assigned in onViewCreated before init, because initBanner at the end of init reads it.
     */
    private lateinit var bannerHome: Banner<Ad, DeviceBannerFragmentAdapter>

    /**
     * Uses binding and viewLifecycleOwner, so it must only run after the view exists;
     * onViewCreated is its caller.
     */
    fun init() {

        setPageName("DevicePage")
        deviceIml = CommonRouteServiceManager.provide(ScanEquipmentService::class.java)
        deviceIml?.init(requireContext())
        initLiveData()
        // Pushes the title bar below the status bar by using the top inset as its top margin;
        // returning the same insets leaves them for other views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rlDeviceTitle) { view, insets ->
            val statusBarHeight = insets.systemWindowInsetTop
            val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = statusBarHeight
            insets
        }
        // A tag containing "T6" is sent as a push event first, then the help screen opens with
        // this page's name as the first-page key.
        binding.ivDeviceHelp.setSafeListener {
            val tag = it.tag
            if (tag != null && tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            CommonRouterManger.getInstance()
                .navigationActivityParams(
                    "/module_setting/HelpActivity",
                    "KEY_FirstPageName" to diyPageName
                )
        }

        // Same tag-event pattern as the help icon, but it routes to the push-info screen.
        binding.ivDeviceScan.setSafeListener {
            val tag = it.tag
            if (tag != null && tag.toString().contains("T6")) {
                pushEvent(it.context, it.tag.toString())
            }
            CommonRouterManger.getInstance()
                .navigationActivityParams(
                    "/module_setting/PushInfoActivity",
                    "KEY_FirstPageName" to diyPageName
                )
        }
        deviceAdapter = BindDeviceAdapter()
        // 创建一个 GridLayoutManager，列数为 2
        val layoutManager = GridLayoutManager(requireContext(), 2)
// 设置 spanSizeLookup 实现自定义的跨列逻辑
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The size counts every adapter entry, including the trailing add entry. With two
            // devices, updateDeviceList stores 3 entries, so each takes 1 of the 2 spans. With one
            // device there is a single entry, which spans the full row.
            override fun getSpanSize(position: Int): Int {
                // 数据超过 2 条时每个 item 占一列，否则占满一行
                return if (deviceAdapter.data.size > 2) {
                    1
                } else {
                    2
                }
            }
        }

        // 将布局管理器设置到 RecyclerView
        binding.recyclerViewDeviceList.layoutManager = layoutManager

        binding.recyclerViewDeviceList.adapter = deviceAdapter
        binding.recyclerViewDeviceList.addItemDecoration(CustomGridItemDecoration(requireContext()))
        // A plain item tap reports the row's tag, if any, and then routes by the row's view type
        // in toStartDeviceActivity.
        deviceAdapter.setListSafeListener { _, itemView, position ->
            if (itemView.tag != null) {
                pushEvent(itemView.context, itemView.tag.toString())
            }
            toStartDeviceActivity(position)
        }
        // Both child ids must be registered for child clicks to reach the listener; only
        // rlAddDevice triggers an action, while viewClick taps only push their tag event.
        deviceAdapter.addChildClickViewIds(R.id.rlAddDevice)
        deviceAdapter.addChildClickViewIds(R.id.viewClick)
        deviceAdapter.setListChildSafeListener { _, childView, position ->
            if (childView.tag != null) {
                pushEvent(childView.context, childView.tag.toString())
            }
            if (childView.id == R.id.rlAddDevice) {
                toAddDevice()
            }
        }
        // A long press hands the pressed row's device info to checkBleState; returning true
        // consumes the event so no normal click follows.
        deviceAdapter.setOnItemLongClickListener { adapter, view, position ->
            checkBleState(
                requireActivity() as BaseActivity<*>,
                deviceAdapter.data[position].bindDeviceInfo
            )
            true
        }

        val userInfoEntity =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        // The reconnect callback ignores type and asks the shared BLE operation object to connect
        // by MAC address and productId.
        deviceAdapter.clickListener = (object : BindDeviceAdapter.OnItemClickListener {
            override fun onReconnect(address: String, productId: String?, type: Int) {
                Log.i(TAG, "onReconnect: $address")
                BleDeviceOperation.getInstance().connectDevice(address,productId)

            }
        })
        val linkConfigBean = DbHelper.getInstance().linkConfigBean

        initBanner()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Loads page 1 of feedback; when getFeedBackReadStatus is true the plain message icon is
     * shown, otherwise the "new" variant.
     */
    fun updateFeedBackList() {
        (requireActivity() as BaseActivity<*>).queryFeedBackList(1) {
            val feedBackReadStatus = it.getFeedBackReadStatus()
            if (feedBackReadStatus) {
                binding.ivDeviceHelp.setImageResource(com.cynolix.common.R.drawable.home_message)
            } else {
                binding.ivDeviceHelp.setImageResource(com.cynolix.common.R.drawable.home_message_new)

            }
        }
    }

    /**
     * The banner is looked up before init because initBanner, called inside init, configures it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bannerHome = view.findViewById(R.id.deviceBanner)
        init()
    }

    /**
     * The name line is written only when a main user with a non-null nickname exists; an empty
     * greeting leaves the earlier greeting text in place.
     */
    fun showGreetText() {
        DbHelper.getInstance().mainUser?.let { user ->
            user.nickname?.let { nickname ->
                binding.tvDeviceUserName.text = "HI," + nickname
            }
        }
        val greetingText = getGreetingText()
        if (!TextUtils.isEmpty(greetingText)) {
            binding.tvDeviceGreet.text = greetingText
        }
    }

    /**
     * All LiveData observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed. Response codes 20033 and 20034 are handled the same as 0 and lead to
     * deleteDevice.
     */
    fun initLiveData() {
        viewModel.unBindDeviceObservable.observe(viewLifecycleOwner) {
            disMissProgressDialog()
            if (it.code == 0 || it.code == 20033 || it.code == 20034) {
                deleteDevice()
            }
        }
        // On code 0 the returned content is written to the local DAO; the !! throws if a
        // successful response has null content.
        viewModel.updateDeviceObservable.observe(viewLifecycleOwner) {
            if (it.code == 0) {
                val bindEquipmentInfoDao = DbHelper.getInstance().bindEquipmentInfoDao
                bindEquipmentInfoDao?.updateDevice(it.content!!)
            }
        }
        viewModel.bindDeviceList.observe(viewLifecycleOwner) {
            updateDeviceList(it)
        }

        // Bus notifications carry a data type, a value and a MAC address. Type 4424 is only
        // logged. For type 4158, a value of 1 passes true to updateChargeStatue for that address,
        // and any other value passes false.
        LiveDataBus.get().with("Notify_DeviceNotifyData", DeviceNotifyData::class.java).observe(viewLifecycleOwner) {
            val valueType = it.dataType
            val state = it.dataValue
            val address = it.macAddress
            when (valueType) {
                4424 -> {
                    //电量数据
                    info(TAG, "initLiveData: ADDRESS_BatteryLevel")
                }
                4158 -> {
                    //充电状态
                    info(TAG, "initLiveData: ADDRESS_ChargeState")
                    deviceAdapter.updateChargeStatue(state == 1, address)
                }
            }
        }
        // This RxBus stream is not lifecycle-aware, so its Disposable is kept and released in
        // onDestroy. Results are delivered on the main thread because they touch the adapter, and
        // only SIID_DEVICE_INFO events redraw the list.
        disposableC300i = RxBus.getInstance().toObservable(C300_NOTIFY_DATA::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.siid == C300SIID.SIID_DEVICE_INFO.siidValue) {
                    deviceAdapter.notifyDataSetChanged()
                }
            }
        listenerDeviceState()
    }

    private var disposableC300i: Disposable? = null
    /**
     * Disposes the RxBus subscription created in initLiveData.
     */
    override fun onDestroy() {
        super.onDestroy()
        unSubscribe(disposableC300i)
    }

    /**
     * Connection-state changes and the enable event both redraw the whole list; the redraw is
     * posted to the RecyclerView so it runs after the current layout pass.
     */
    fun listenerDeviceState() {
        LiveDataBus.get().with("Notify_ConnectedState", DeviceConnectAction::class.java).observe(viewLifecycleOwner) {
            binding.recyclerViewDeviceList.post {
                deviceAdapter.notifyDataSetChanged()
            }
            info(TAG, "listenerDeviceState: Notify_ConnectedState")
        }
        LiveDataBus.get().with("Notify_ENABLE").observe(viewLifecycleOwner) { it ->
            val enabled = it as String
            val isForeground = (requireActivity() as BaseActivity<*>).isForeground()
            info(TAG, "listenerDeviceState:Notify_ENABLE")
            binding.recyclerViewDeviceList.post {
                deviceAdapter.notifyDataSetChanged()
            }
        }

    }


    /**
     * Local id that deleteDevice uses both to look up and to delete the device row.
     */
    private var unBindDeviceId: Int = 0
    private var RequestCode_Scan: Int = 10003

    /**
     * Per-MAC subscriptions; deleteDevice disposes the entry of the device it removes, and when
     * none exists it passes null to unSubscribe.
     */
    private val disposableMap= HashMap<String,Disposable>()

    /**
     * Needs a stored login bean, because the cast to UserTokenBean throws when none is found. When
     * the row has a MAC address, the unbind bytes built from the user id are sent first. Unpairing
     * is delayed 200 ms on the help icon's handler, so the write is issued before the bond is
     * removed. The MAC's subscription is disposed and the local row deleted right away, without
     * waiting for the unpair.
     */
    fun deleteDevice() {

        val userInfoEntity: Parcelable? =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        val bindEquipmentInfoDao = DbHelper.getInstance().bindEquipmentInfoDao
        bindEquipmentInfoDao?.queryDevice(unBindDeviceId)?.let { bindDeviceResultBean ->
            val macAddress = bindDeviceResultBean.macAddress
            if (macAddress!=null){
                val bytes = unBindUser((userInfoEntity as UserTokenBean).userId)
                sendDataToDevice(bytes, macAddress)
                binding.ivDeviceHelp.postDelayed({
                    BleDeviceOperation.getInstance().unPairDevice(macAddress)
                }, 200)
                unSubscribe(disposableMap[macAddress])
                bindEquipmentInfoDao?.deleteDevice(unBindDeviceId)
            }
        }

    }

    /**
     * Returns only the hour part of an "HH:mm" string, e.g. "06:30" gives 6; a non-numeric hour
     * throws NumberFormatException.
     */
    fun getTimeInt(timeString: String): Int {
        val startList = timeString.split(":")
        return startList[0].toInt()
    }

    /**
     * Parses the link config JSON saved under "KEY_Link" and checks each greeting window as the
     * half-open hour range [start, end). At 9 o'clock, a window "06:00"–"12:00" covers hours 6..11
     * and matches. A window whose end hour is not above its start hour, such as "18:00"–"00:00",
     * is an empty range and never matches. When several windows match, the last one wins. The text
     * comes from getShowText for the localized key and falls back to the greeting's own text when
     * that is null.
     */
    fun getGreetingText(): String {
        var text = ""
        val linkConfigBean = MMKV.defaultMMKV().decodeString("KEY_Link")

        val currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        linkConfigBean?.let {
            val linkConfigBean = Gson().fromJson(linkConfigBean, LinkConfigBean::class.java)
            val greetings = linkConfigBean.greetings
            greetings?.forEachIndexed { index, greeting ->
                val startTimeInt = getTimeInt(greeting.startTime)
                val endTimeInt = getTimeInt(greeting.endTime)
                var showText = getShowText(getLanguageKey(greeting.textKey))
                if (showText == null) {
                    showText = greeting.text
                }
                if (currentHour in startTimeInt until endTimeInt) {
                    text = showText
                }

            }
        }
        info(TAG, "getGreetingText: $text")
        // Returns an empty string when no window matched, otherwise the matched text.
        return if (TextUtils.isEmpty(text)) {
            ""
        } else {
            text.orEmpty()
        }

    }

    /**
     * 初始化轮播图
     *
     */
    fun initBanner() {
        // Ads are fetched with a fixed key; with none, the banner is hidden and takes no space.
        val adList = getAdList("29ea64d10be02e3ce963f003a1edfa1b")
        if (adList.isNullOrEmpty()) {

            bannerHome.visibility = View.GONE
        } else {
            // Width is the screen width minus 28 dp. The first file of the first ad sets the
            // aspect ratio, e.g. 690 by 280 gives "690:280", so the height follows the width.
            val layoutParams = bannerHome.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width =
                ScreenUtils.getScreenWidth(requireContext())-ScreenUtils.dip2px(requireContext(), 28f)
            val fileInfo = adList.getOrNull(0)?.fileInfos?.getOrNull(0)
            if (fileInfo != null) {
                val ratioHeight = fileInfo.ratioHeight
                val ratioWidth = fileInfo.ratioWidth
                layoutParams.dimensionRatio = "$ratioWidth:$ratioHeight"

            }
            val adapter = DeviceBannerFragmentAdapter(adList)


            // Pages rotate automatically every 5000 ms with a rectangle indicator.
            bannerHome.setAdapter(adapter)
                .isAutoLoop(true)
                .setLoopTime(5000)
                .setIndicator(RectangleIndicator(requireContext()))
            bannerHome.visibility = View.VISIBLE


        }
    }

    /**
     * Scoped to this fragment and created lazily on first access, which happens in initLiveData.
     */
    private val viewModel: DeviceListViewModel by viewModels()

    /**
     * Routes by the adapter's view type. Type 3 does nothing. Type 2, the empty placeholder, and
     * type 5, the trailing add entry, open the add-device screen. Every other type is a device
     * row, whose info is serialized to JSON and passed as KEY_DEVICE. The equipmentType!! throws
     * if the row has no device info or no equipment type.
     */
    fun toStartDeviceActivity(position: Int) {
        when (deviceAdapter.getItemViewType(position)) {
            3 -> {

                return
            }
            2, 5 -> {
                toAddDevice()
                return
            }
            else -> {

                val bindDeviceInfo = deviceAdapter.data.get(position).bindDeviceInfo
                val toJson = Gson().toJson(bindDeviceInfo)
                val deviceTypeUser = bindDeviceInfo?.equipmentType!!.getDeviceManagerType()
                info(TAG, "toStartDeviceActivity:${bindDeviceInfo?.spu} ")

                // Known spu codes pick a module screen, unknown codes fall to the C300I manager,
                // and a null spu reaches the same manager through the elvis branch.
                bindDeviceInfo?.spu?.let { spu ->
                    when (spu) {
                        "C05A01A03", "C06A01A01" -> {
                            CommonRouterManger.getInstance().navigationActivityParams("/module_c300i/C300IManagerActivity", "KEY_DEVICE" to toJson)
                        }

                        "C05A02A02" -> {
                                CommonRouterManger.getInstance()
                                        .navigationActivityParams("/moudle_desk/DeskDmActivity", "KEY_DEVICE" to toJson)
                        }


                        "C05A04A01" -> {
                            // For this spu the target depends on the assemble key, which is chosen
                            // in checkAssemble.
                            if (bindDeviceInfo != null) {
                                CommonRouterManger.getInstance()
                                        .navigationActivityParams(
                                                checkAssemble(bindDeviceInfo),
                                                "KEY_DEVICE" to toJson
                                        )
                            }
                        }

                        "C06A02A01", "C06A02A02" -> {

                            // Nothing opens when there is no main user. A missing stature, or a
                            // gender of 0, sends the user to fill in their info first; otherwise
                            // the device manager opens.
                            val mainUser = DbHelper.getInstance().mainUser
                            if (mainUser != null) {
                                val stature = mainUser.stature
                                val gender = mainUser.gender
                                if (stature == null || (gender != null && gender == 0)) {

                                    CommonRouterManger.getInstance()
                                        .navigationActivityParams(
                                            "/module_xd1pro/FillUserInfoActivity",
                                            "KEY_DEVICE" to toJson
                                        )
                                } else {
                                    CommonRouterManger.getInstance()
                                        .navigationActivityParams(
                                            "/module_xd1pro/Xd1proManangerActivity",
                                            "KEY_DEVICE" to toJson
                                        )
                                }

                            }
                        }

                        else -> {
                            CommonRouterManger.getInstance()
                                .navigationActivityParams(
                                    "/module_c300i/C300IManagerActivity",
                                    "KEY_DEVICE" to toJson
                                )
                        }
                    }


                } ?: let {
                    CommonRouterManger.getInstance().navigationActivityParams("/module_c300i/C300IManagerActivity", "KEY_DEVICE" to toJson)
                }
            }
        }
    }

    /**
     * An empty or null assembleProductKey routes to the assemble screen; any other value routes to
     * the C300I manager.
     */
    fun checkAssemble(bindDeviceResultBean: BindDeviceResultBean): String {
        info(TAG, "checkAssemble: ${bindDeviceResultBean.assembleProductKey}")
        return if (TextUtils.isEmpty(bindDeviceResultBean.assembleProductKey))
            "/module_c300i/AssembleChairActivity" else "/module_c300i/C300IManagerActivity"
    }

    /**
     * The work is posted to rlDevice, so constraints are edited after the pending layout, and the
     * cloned ConstraintSet is applied at the end. An empty or null list pins the RecyclerView to
     * both parent edges and shows a single type-2 placeholder.
     */
    fun updateDeviceList(list: List<BindDeviceResultBean>?) {

        Log.i(TAG, "updateDeviceList: ")

        binding.rlDevice.post {
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rlDevice)
            if (list.isNullOrEmpty()) {
                constraintSet.connect(
                    binding.recyclerViewDeviceList.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                constraintSet.connect(
                    binding.recyclerViewDeviceList.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                deviceAdapter.data.clear()
                deviceAdapter.data.add(BindDeviceInfoItemEntity(2, null))
                deviceAdapter.notifyDataSetChanged()
            } else {
                constraintSet.connect(
                    binding.recyclerViewDeviceList.id,
                    ConstraintSet.TOP,
                    binding.deviceBanner.id,
                    ConstraintSet.BOTTOM
                )

                // This second connect replaces the one above, leaving the list 16 dp below the
                // banner.
                constraintSet.connect(
                    binding.recyclerViewDeviceList.id,
                    ConstraintSet.TOP,
                    binding.deviceBanner.id,
                    ConstraintSet.BOTTOM,
                    ScreenUtils.dip2px(requireContext(),16f)
                )
                val deviceList = arrayListOf<BindDeviceInfoItemEntity>()
                list.forEach {
                    info(TAG, "updateDeviceList: ${it.spu} ${it.macAddress}")
                    // With several devices each row is type 4. A lone device is type 1 if its spu
                    // is "C06A01A01" and type 6 otherwise, and gets no add entry.
                    val item = if (list.size>1){
                        BindDeviceInfoItemEntity(4, it)
                    }else{
                        if (it.spu=="C06A01A01"){
                            BindDeviceInfoItemEntity(1,it)
                        }else{
                            BindDeviceInfoItemEntity(6,it)
                        }
                    }
                    deviceList.add(item)

                }
                if (deviceList.size>1){
                    // Newest bindTime first; null bind times compare as smallest and end up last.
                    deviceList.sortByDescending { entity -> entity.bindDeviceInfo?.bindTime }
                }
                // The add entry is appended after sorting so it stays last. For example, 3 devices
                // give 3 type-4 rows plus 1 type-5 entry, so 4 entries at one span each fill two
                // grid rows.
                if (list.size>1){
                    deviceList.add(BindDeviceInfoItemEntity(5, null))
                }
                deviceAdapter.setNewInstance(deviceList)
                deviceAdapter.notifyDataSetChanged()

            }

            constraintSet.applyTo(binding.rlDevice)



        }
    }



    /**
     * Opens the add-device activity and replaces the default transition with a zoom-in and
     * fade-out.
     */
    fun toAddDevice() {
        startActivity(AddDeviceActivity::class.java)
        activity?.overridePendingTransition(com.cynolix.common.R.anim.zoomin, com.cynolix.common.R.anim.fade_out)
    }

    /**
     * When the fragment is shown again, the list is reloaded from the local DAO instead of the
     * view model, and setStatusBarDarkMode is called with false.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val bindEquipmentInfoDao = DbHelper.getInstance().bindEquipmentInfoDao
            updateDeviceList(bindEquipmentInfoDao?.loadAllBindDevices())
            setStatusBarDarkMode(false)

        }
    }

    /**
     * Runs on every resume, so the feedback icon and the hour-based greeting are current whenever
     * the page comes back.
     */
    override fun onResume() {
        super.onResume()
        updateFeedBackList()
        showGreetText()
    }

    companion object {
    }
}
