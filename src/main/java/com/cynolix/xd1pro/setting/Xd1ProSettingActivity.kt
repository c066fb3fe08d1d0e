/*
 * Runs the settings screen for one bound desk, which arrives as JSON under the "KEY_DEVICE" intent
 * extra. It builds a flat list of rows and sends row taps to pickers, dialogs or other screens. It
 * also shows the BLE connection state and the firmware update flag through the adapter. Height
 * presets live in the bean's customDeskModeJson: each edit changes a parsed DeskModeList in place,
 * uploads the whole list with addConfig, fetches the device again with queryEquipment, stores it
 * in the local database, rebuilds the rows and writes each preset height to the desk over BLE. Row
 * positions double as preset indexes, because getSetData inserts the preset rows starting at index
 * 3. A notification with function code 6 that reports a successful factory reset leads to
 * unbinding the device.
 */
package com.cynolix.xd1pro.setting

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralravan.common.router.CommonRouterManger
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.lxj.xpopupext.listener.CommonPickerListener
import com.lxj.xpopupext.popup.DeskEnHeightPopup
import com.polidea.rxandroidble2.RxBleConnection
import com.tencent.mmkv.MMKV
import com.cynolix.common.R
import com.cynolix.common.databinding.LayoutTitleBinding
import com.cynolix.smart.base.BaseActivity
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.firmareVersion
import com.cynolix.smart.ble.setModeHeight
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.dmDialog.C300IResetDialog
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeskMode
import com.cynolix.smart.entiy.DeskModeBean
import com.cynolix.smart.entiy.DeskModeList
import com.cynolix.smart.entiy.DeviceConnectAction
import com.cynolix.smart.entiy.ResetDeviceBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.checkBleState
import com.cynolix.smart.utils.convertInchToCm
import com.cynolix.smart.utils.cmToInch
import com.cynolix.smart.utils.getCurrentItem
import com.cynolix.smart.utils.getDeviceShowName
import com.cynolix.smart.utils.getFormatLanguage
import com.cynolix.smart.utils.getLanguageKey
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.localSpuList
import com.cynolix.smart.utils.separateFeetByMath
import com.cynolix.smart.utils.setCenterColor
import com.cynolix.smart.utils.setListSafeListener
import com.cynolix.smart.utils.setSafeListener
import com.cynolix.smart.utils.showDmDialog
import com.cynolix.smart.utils.showDragDialog
import com.cynolix.smart.utils.toHex
import com.cynolix.smart.utils.unBindDeviceToService
import com.cynolix.xd1pro.bean.SettingEnumItem
import com.cynolix.xd1pro.bean.XD1PROSettingItem
import com.cynolix.xd1pro.databinding.ActivityXd1ProSettingBinding
import com.cynolix.xd1pro.dialog.DeskHeightPickerDialog
import com.cynolix.xd1pro.dialog.Xd1ProHeightSetDialog
import com.cynolix.xd1pro.dialog.Xd1SenSetDialog
import com.cynolix.xd1pro.ota.Xd1ProOtaActivity
import com.cynolix.xd1pro.utils.showEditDeviceNameDialog
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registered with ARouter under this path; BaseActivity's showNotifyData and showOtaData hooks are
 * overridden near the end of the class.
 */
@Route(path = "/module_xd1pro/Xd1proSettingActivity")
class Xd1ProSettingActivity : BaseActivity<ActivityXd1ProSettingBinding>(
    ActivityXd1ProSettingBinding::inflate
) {

    /**
     * Bound in onCreate from the same root as the main binding, so it must be set before init
     * reads the title views.
     */
    lateinit var titleBind: LayoutTitleBinding
    /**
     * Created in init before initDeviceInfo, which already pushes the connection state into it;
     * using it before that would throw, since it is lateinit.
     */
    lateinit var xD1PROSettingAdapter: XD1PROSettingAdapter
    /**
     * Copied from the parsed bean in initDeviceInfo and then onto the adapter in init; stays empty
     * when the intent carries no device JSON.
     */
    private var macAddress = ""
    /**
     * Replaced by the server copy after each successful preset upload in queryDeviceDeskJson;
     * several methods dereference it with !! and so need the device extra.
     */
    var bindDeviceResultBean: BindDeviceResultBean? = null
    /**
     * Last connection state string sent to the adapter; null until the first
     * showConnectionStateView call, so that first call is never skipped.
     */
    private var lastState: String? = null
    /**
     * Runs when the OTA screen returns, whatever its result code: if the desk is no longer
     * connected, it resets the entry's isManualDisconnect to false and then calls connectDevice
     * with the same address.
     */
    private val lancherOta =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (!BleDeviceOperation.getInstance().isConnected(bindDeviceResultBean?.macAddress)){
                BleDeviceOperation.getInstance().deviceMap[bindDeviceResultBean?.macAddress]?.isManualDisconnect =
                    false
                BleDeviceOperation.getInstance().connectDevice(bindDeviceResultBean?.macAddress)
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title views belong to this activity's own layout, so they are bound from
        // binding.root rather than inflated.
        titleBind = LayoutTitleBinding.bind(binding.root)
        init()
    }

    /**
     * Order matters: the adapter exists before initDeviceInfo reports the connection state into
     * it, and getSetData runs after the bean has been parsed.
     */
    fun init() {
        // Falls back to the built-in text when no translation exists for the key.
        titleBind.tvHistoryTitle.text = getShowText("device_more_setting") ?: "更多设置"
        xD1PROSettingAdapter = XD1PROSettingAdapter()
        initDeviceInfo()
        titleBind.ivCancel.setSafeListener {
            finish()
        }
        this.let { it1 ->
            binding.recyclerViewMoreSetting.apply {
                adapter = xD1PROSettingAdapter
                layoutManager = LinearLayoutManager(it1).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                // The type numbers given here match the item types assigned in getSetData: 1 for
                // unbind, 6 for the memory height title and 4 for preset rows.
                addItemDecoration(
                    FlexibleDividerItemDecoration(context)
                        .setTypeConfig(1, null, null, null, null, false)
                        .setTypeConfig(6, null, null, null, null, false)
                        .setTypeConfig(4, null, null, 24, 24)
                )
                xD1PROSettingAdapter.apply {
                    // Inside this apply block the bare name resolves to the adapter's property, so
                    // the activity's address is copied onto the adapter.
                    macAddress = this@Xd1ProSettingActivity.macAddress
                    setNewInstance(getSetData())
                    // Taps are resolved by position against the adapter's current data; see
                    // onItemClick.
                    setListSafeListener { position ->
                        onItemClick(position)
                    }
                }
            }
        }

    }

    /**
     * Without a "KEY_DEVICE" extra nothing here runs: the bean stays null and later !!
     * dereferences of it will throw.
     */
    fun initDeviceInfo() {
        intent?.getStringExtra("KEY_DEVICE")?.let {
            bindDeviceResultBean =
                gson(true).fromJson(it, object : TypeToken<BindDeviceResultBean>() {}.type)
            // Throws when the parsed JSON has no macAddress.
            macAddress = bindDeviceResultBean?.macAddress!!
            // Sends the firmware version query to the desk using the bean's address.
            getDeviceVersion()
            // Any missing link in this chain ends as DISCONNECTED: a null map, no entry for the
            // address, no BLE device or no state.
            val deviceConnectedState: RxBleConnection.RxBleConnectionState? =
                BleDeviceOperation.getInstance().deviceMap?.let {
                    it[bindDeviceResultBean?.macAddress]?.bleDevice?.connectionState
                } ?: RxBleConnection.RxBleConnectionState.DISCONNECTED
            initC300DeviceListener(macAddress)
            showConnectionStateView(deviceConnectedState.toString())
            // Each connection event on the bus triggers a fresh deviceState lookup for this
            // device, and the event payload is not read. The observer follows this activity's
            // lifecycle.
            LiveDataBus.get()
                .with("Notify_ConnectedState", DeviceConnectAction::class.java).observe(this,
                    Observer {
                        showConnectionStateView(
                            BleDeviceOperation.getInstance()
                                .deviceState(bindDeviceResultBean?.macAddress).toString()
                        )
                    })
        }
    }

    /**
     * Skips the refresh when the new state text equals the one already shown. Otherwise it stores
     * the text on the adapter and redraws the whole list.
     */
    private fun showConnectionStateView(lastState: String) {
        if (this.lastState != null && lastState == this.lastState) {
            return
        }
        this.lastState = lastState
        xD1PROSettingAdapter.state = this.lastState
        xD1PROSettingAdapter.notifyDataSetChanged()

    }


    /**
     * Throws if no device bean was parsed.
     */
    fun getDeviceVersion() {
        sendDataToDevice(firmareVersion, bindDeviceResultBean!!.macAddress)
    }

    /**
     * Position indexes the adapter's live data, which includes the preset rows inserted by
     * getSetData, so it is not a fixed menu index.
     */
    fun onItemClick(position: Int) {
        when (xD1PROSettingAdapter.data[position].settingEnumItem) {
            SettingEnumItem.OTA -> {
                // Launched through lancherOta so that the reconnect check runs when the OTA screen
                // closes; the device JSON is forwarded unchanged.
                lancherOta.launch(Intent(this, Xd1ProOtaActivity::class.java).apply {
                    putExtra(
                        "KEY_DEVICE",
                        intent.getStringExtra("KEY_DEVICE")
                    )
                })
            }

            SettingEnumItem.DEVICE_INFO -> {
                CommonRouterManger.getInstance().navigationActivityParams(
                    "/module_equipment/DeviceInfoActivity", "KEY_DEVICE"
                    to intent.getStringExtra("KEY_DEVICE")
                )
            }
            SettingEnumItem.DEVICE_NAME -> {
                showEditName()
            }

            // Passes the row position straight through as the preset index, unlike the DIY branch
            // below.
            SettingEnumItem.HEIGHT_SETTING_DEFAULT -> {
                showHeightPicker(position)
            }

            // Preset rows start at index 3, so row 4, for example, opens preset 1.
            SettingEnumItem.HEIGHT_SETTING_DIY -> {
                showDiyHeightDialog(position)
            }

            SettingEnumItem.UNBIND -> {
                showUnbindDialog()
            }

            SettingEnumItem.HEIGHT_SETTING_ADD -> {
                addDiyHeight()
            }

            SettingEnumItem.ISSUES -> {
                startActivity(Xd1IssuesActivity::class.java)
            }

            SettingEnumItem.RESET_FACTORY -> {
                toResetDevice()
            }

            SettingEnumItem.Sensitivity_SETTING -> {
                showSensitivityDialog()
            }

            else -> {}
        }

    }

    /**
     * Finds a display name for the reset dialog in localSpuList: the entry whose spuCode equals
     * the bean's spu supplies a language key. For the one code checked below, the name instead
     * depends on whether the BLE name contains "XD4S". With no match, or no bean, the dialog gets
     * a null name.
     */
    fun toResetDevice() {
        val spu = bindDeviceResultBean?.spu
        val spuType = bindDeviceResultBean?.let {
            localSpuList?.find { spuType ->
                spu == spuType.spuCode
            }
        }
        val deviceName = spuType?.let {
            val showName = getShowText(it.spuKey.getLanguageKey())
            if (it.spuCode == "C06A02A02") {
                val deviceBleName = bindDeviceResultBean?.deviceBleName
                getShowText(
                    if (deviceBleName != null && deviceBleName.contains("XD4S")) "device_name_xd4s" else "device_name_xd4"
                )
            } else showName
        }
        // isDesk, the name and the address are set before the dialog is shown; the device's reset
        // result is handled in showNotifyData.
        showDragDialog(C300IResetDialog(this).apply {
            isDesk = true
            this.deviceName = deviceName
            macAddress = bindDeviceResultBean?.macAddress
        })
    }

    /**
     * Returns null when there is no bean or no customDeskModeJson. Each call parses a new list, so
     * edits to one result do not show up in another call's result.
     */
    fun getDeskModelist(bindDeviceResultBean: BindDeviceResultBean?): DeskModeList? {
        val customDeskModeJson = bindDeviceResultBean?.customDeskModeJson ?: return null
        return gson(true).fromJson<DeskModeList?>(
            customDeskModeJson,
            object : TypeToken<DeskModeList>() {}.type
        )
    }


    /**
     * Does nothing when the bean has no preset JSON. Otherwise it opens showDiyHeightDialog at
     * size + 3, which is the add row's own position and maps to preset index size, one past the
     * end. For example, with two presets it opens index 2, which has no entry, so the create
     * dialog appears.
     */
    fun addDiyHeight() {
        getDeskModelist(bindDeviceResultBean)?.let {
            // Four presets is the cap; getSetData also drops the add row at that count.
            if (it.size >= 4) {
                showCenterToast("最大添加两个自定义高度")
                return
            }
            showDiyHeightDialog(it.size + 3)
        }

    }

    /**
     * Inch version of the preset picker, used when the stored unit setting is not 0. The wheels
     * offer whole inches 28 to 46 and tenths 0 to 9. For an auto preset, the popup gets the edited
     * mode plus the stand and sit heights of the auto presets, each times 10. Its onInValidData
     * callback then shows the matching message.
     */
    fun showEnHeightPicker(position: Int) {
        val deskPicker = DeskEnHeightPopup(this@Xd1ProSettingActivity)
        val hourList: ArrayList<String> = ArrayList()
        val deskList: ArrayList<String> = ArrayList()
        val deskModelist = getDeskModelist(bindDeviceResultBean)
        val diyheight = deskModelist?.getOrNull(position)
        var heightMM = 0
        if (diyheight != null) {
            val setHeight = diyheight.setHeight
            // setHeight times 10. The conversion below divides values above 500 back down, so 100
            // becomes 1000 here and is then converted as 100 cm.
            heightMM = (10 * setHeight).toInt()
            if (diyheight.isAuto) {
                deskPicker.heightMode = diyheight.iconPos
                deskModelist?.let {
                    for (mode in deskModelist) {
                        if (mode.isAuto) {
                            if (mode.iconPos == 0) {
                                deskPicker.standHeight = (mode.setHeight * 10).toInt()
                            }
                            if (mode.iconPos == 1) {
                                deskPicker.sitHeight = (mode.setHeight * 10).toInt()
                            }
                        }
                    }
                }
            }
        }
        for (index in 28 until 47) {
            hourList.add(index.toString())

        }
        for (i in 0..9) {
            deskList.add(i.toString())
        }
        // Values of 500 or less pass unchanged, so a missing preset (heightMM 0) converts 0.
        var inchFloat = cmToInch(if (heightMM > 500) heightMM / 10f else heightMM.toFloat())
        // The whole part selects the inch wheel; the fraction times 10, rounded, selects the
        // tenths wheel.
        val pair = inchFloat.separateFeetByMath()
        val heightPickerInchInteger = pair.first.toInt()
        val heightPickerInchDecimal = pair.second
        // Throws when position has no preset, because diyheight is null then.
        val titleS = if (diyheight!!.iconPos == 0) "站立高度" else "坐的高度"
        val current = getCurrentItem(heightPickerInchInteger.toString(), "28", hourList)
        val heightPickerDecimal = (heightPickerInchDecimal * 10).roundToInt()
        info(TAG, "showEnHeightPicker: $current $heightPickerDecimal")
        deskPicker.setMeasureUnit(2)
        deskPicker
            .setPickerData(hourList, deskList)
            .setLabel(".", "inch")
            .setCurrentItem(current,heightPickerDecimal)
            .isCyclic(false)
            .isCenterLabel(true)
            .setTitle(
                titleS
            )
            .setFillCenterDividerType()
            .setLineSpace(3f)
        setCenterColor(deskPicker)
        deskPicker.commonEnHeightListener = object : DeskEnHeightPopup.CommonEnHeightListener {
            // Rebuilds the value from the wheels ("39" and "4" give 39.4 inches) and converts it
            // to centimetres. It stores ten times that, truncated, in custom on the preset held
            // inside deskModelist, so the upload carries the change.
            override fun onItemSelected(wholeInches: String, tenths: String) {
                val heightInch = wholeInches.toInt() + tenths.toInt() / 10f
                val heightCm = heightInch.convertInchToCm()
                info(TAG, "onItemSelected: $heightCm")
                diyheight.custom = (heightCm * 10).toInt()
                // Code 1 selects the update message, naming the preset by its title.
                updateDeskHeightList(deskModelist, 1, titleS)
            }

            // Type 0 means the sit height would exceed the stand height; any other type means the
            // stand height would drop below the sit height.
            override fun onInValidData(type: Int) {
                val str =
                    if (type == 0) getShowText("desk_mode_set_prompt1")
                        ?: "设置的坐高不可超过站高"
                    else getShowText("desk_mode_set_prompt2") ?: "设置的站高不可小于坐高"
                showCenterToast(str)
            }

        }
        showDragDialog(deskPicker)
    }

    /**
     * Metric picker drawn 384 dip tall.
     */
    fun showHeightPicker(position: Int) {
        showHeightDiyPicker(position, this, 384)
    }

    /**
     * Metric preset picker offering whole centimetres 71 to 117. The also call both stores the
     * preset at position and tests it for null. For auto presets the dialog gets the edited mode
     * and the truncated stand and sit heights. Throws at the title step if position has no preset.
     */
    fun showHeightDiyPicker(position: Int, context: Context, heightDip: Int) {
        val deskPicker = DeskHeightPickerDialog(context)
        val hourList: ArrayList<String> = ArrayList()
        var deskModelist = getDeskModelist(bindDeviceResultBean)
        var diyheight: DeskMode? = null
        var heightMM = "0"
        if (deskModelist?.getOrNull(position).also { diyheight = it } != null) {
            val setHeight = diyheight!!.setHeight
            // Truncated to whole centimetres to match the text of the hourList entries; 72.6, for
            // example, becomes "72".
            heightMM = setHeight.toInt().toString()
            if (diyheight!!.isAuto) {
                deskPicker.heightType = diyheight!!.iconPos
                deskModelist?.let {
                    for (mode in it) {
                        if (mode.isAuto) {
                            if (mode.iconPos == 0) {
                                deskPicker.standHeight = mode.setHeight.toInt()

                            }
                            if (mode.iconPos == 1) {
                                deskPicker.sitHeight = mode.setHeight.toInt()

                            }
                        }
                    }
                }
            }
        }
        deskPicker.setBackgroundId(R.drawable.bottom_dialog_line)
        // Converts the requested dip height to pixels for this screen before sizing the dialog.
        deskPicker.setDiyHeight(ScreenUtils.dip2px(context, heightDip))
        for (i in 71..117) {
            hourList.add(i.toString())
        }
        val titleS = if (diyheight!!.iconPos == 0) {
            getShowText("device_desk_standing_height") ?: "站立高度"

        } else {
            getShowText("device_desk_sitting_height") ?: "坐的高度"

        }
        val current = getCurrentItem(heightMM, "71", hourList)
        deskPicker
            .setPickerData(hourList)
            .setCurrentItem(current)
            .isCyclic(false)
            .isCenterLabel(false)
            .setTitle(titleS)
            .setFillCenterDividerType()
            .setLabel("cm")
        setCenterColor(deskPicker)
        deskPicker.dividerColor = Color.TRANSPARENT
        deskPicker.setCommonPickerListener(object : CommonPickerListener {
            // Stores the chosen centimetre value as-is in custom on the preset inside
            // deskModelist, then uploads the whole list with the update message.
            override fun onItemSelected(position: Int, data: String) {
                diyheight?.custom = data.toInt()
                updateDeskHeightList(deskModelist, 1, titleS)
            }

            override fun onCancel() {}
        })
        showDragDialog(deskPicker)
    }

    /**
     * updateDeviceName is passed as the callback that receives the new name.
     */
    fun showEditName() {
        showEditDeviceNameDialog(this, bindDeviceResultBean, ::updateDeviceName)
    }

    /**
     * Changes only the in-memory bean, both name fields, then rebuilds all rows so the name row
     * reads the new value through getDeviceShowName.
     */
    fun updateDeviceName(s: String) {
        bindDeviceResultBean?.name = s
        bindDeviceResultBean?.nameV2 = s
        xD1PROSettingAdapter.setNewInstance(getSetData())
        xD1PROSettingAdapter.notifyDataSetChanged()
    }


    fun showUnbindDialog() {
        checkBleState(this, bindDeviceResultBean)
    }

    /**
     * Does nothing when no bean was parsed.
     */
    fun showSensitivityDialog() {
        bindDeviceResultBean?.let {
            showDmDialog(this, Xd1SenSetDialog(this).apply {
                macAddress = it.macAddress
            })
        }
    }

    /**
     * position is an adapter row, so 3 is subtracted to get the preset index. An existing auto
     * preset opens a height picker in the unit stored under KEY_UNIT_MEASURE, where 0 or missing
     * means centimetres. Anything else, including a new index past the end, opens
     * Xd1ProHeightSetDialog with the full list.
     */
    fun showDiyHeightDialog(position: Int) {
        val deskModelist = getDeskModelist(bindDeviceResultBean)
        var diyheight = deskModelist?.getOrNull(position - 3)
        if (diyheight != null && diyheight.isAuto) {
            if (MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0) == 0) {
                showHeightPicker(position - 3)
            } else showEnHeightPicker(position - 3)
        } else {
            val dialog = Xd1ProHeightSetDialog(this)
            dialog.position = position - 3
            dialog.diyheightList = deskModelist
            dialog.diyHeightListener = (object : Xd1ProHeightSetDialog.DiyHeightListener {
                // Code 2 selects the delete message; a list that is empty after the delete is not
                // uploaded; see updateDeskHeightList.
                override fun onDelete(diyheigth: DeskModeList?) {
                    info(TAG, "onDelete: $diyheigth")
                    updateDeskHeightList(diyheigth, 2)
                }

                override fun onUpdate(diyheigth: DeskModeList?) {
                    // 0 gives the added message when the dialog opened for a new preset, 1 the
                    // updated message; this local name hides the method parameter.
                    val position: Int = if (diyheight == null) 0 else 1
                    val heightName = getShowText("device_desk_custom_height") ?: "自定义高度"
                    updateDeskHeightList(diyheigth, position, heightName)
                    info(TAG, "onDelete: $diyheigth")
                }

            })
            showDmDialog(this, dialog)

        }


    }

    /**
     * Builds the rows from three parallel arrays (fallback titles, language keys and row kinds),
     * which must keep the same length and order. Types: 1 unbind, 2 firmware update, 3 rows with a
     * subtitle, 5 add preset, 6 memory height title, 0 the rest. Preset rows added afterwards use
     * 4.
     */
    fun getSetData(): ArrayList<XD1PROSettingItem> {
        val titleArray = arrayOf(
            "设备详情", "设备名称", "记忆高度", "自定义", "遇阻回退灵敏度",
            "电竞桌高度保存提醒", "故障说明", "固件更新", "恢复出厂设置", "解除绑定"
        )
        val titleKeyArray = arrayOf(
            "device_device_detail", "device_device_name", "device_desk_memory_height",
            "device_sit_time_diy", "device_desk_obstacle_avoidance_sensitivity",
            "device_desk_gaming_desk_height_save_reminder", "device_desk_fault_description",
            "device_firmware_update", "reset", "device_unbind"
        )

        val list: Array<SettingEnumItem> = arrayOf(
            SettingEnumItem.DEVICE_INFO,
            SettingEnumItem.DEVICE_NAME,
            SettingEnumItem.HEIGHT_SETTING_TITLE,
            SettingEnumItem.HEIGHT_SETTING_ADD,
            SettingEnumItem.Sensitivity_SETTING,
            SettingEnumItem.HEIGHT_SAVE_TOAST, SettingEnumItem.ISSUES,

            SettingEnumItem.OTA,
            SettingEnumItem.RESET_FACTORY,
            SettingEnumItem.UNBIND
        )
        var j = 0
        var indexTag = 0
        val setList = ArrayList<XD1PROSettingItem>()
        for (d in titleArray) {

            // indexTag and j each advance once per title, so title, key and kind always come from
            // the same index.
            val titleKey = titleKeyArray.getOrNull(indexTag++)
            var title = d
            // A translation replaces the fallback only when getShowText returns non-null.
            titleKey?.let {
                getShowText(it)
            }?.let {
                title = it
            }
            var type = 0
            var showValue = ""
            var subTitle = ""
            when (list[j]) {
                SettingEnumItem.DEVICE_NAME -> {
                    showValue = bindDeviceResultBean?.let {
                        getDeviceShowName(
                            it,
                            this
                        )
                    } ?: ""
                }

                SettingEnumItem.HEIGHT_SETTING_TITLE -> {
                    type = 6
                }

                SettingEnumItem.HEIGHT_SETTING_ADD -> {
                    type = 5
                }


                SettingEnumItem.HEIGHT_SAVE_TOAST -> {
                    subTitle =
                        getShowText("device_desk_height_mismatch_reminder") ?: "电竞桌高度与设置的站立/坐的高度不一致时，提醒保存配置"
                    type = 3
                }

                SettingEnumItem.Sensitivity_SETTING -> {
                    subTitle = getShowText("device_desk_set_obstacle_avoidance_sensitivity") ?: "设置升降时遇阻回退功能灵敏度"
                    type = 3
                }

                SettingEnumItem.OTA -> {
                    type = 2
                }

                SettingEnumItem.UNBIND -> {
                    type = 1
                }
                else -> {}

            }
            // j advances here, after the when above has read list[j].
            val item = XD1PROSettingItem(
                type, title, list[j++]
            )
            item.showValue = showValue
            item.subTitle =
                subTitle
            setList.add(item)
        }
        // 自定义高度插入到记忆高度标题之后，满四个时去掉添加项
        var customDeskModeJson = bindDeviceResultBean?.customDeskModeJson

        // Parsed separately, only to count the presets for the add-row removal below.
        val array =
            getDeskModelist(bindDeviceResultBean)?.toMutableList()

        bindDeviceResultBean?.let {
            if (customDeskModeJson != null) {
                val localItemList = ArrayList<XD1PROSettingItem>()
                getDeskModelist(
                    bindDeviceResultBean
                )?.forEach { localdiy ->

                    val item = XD1PROSettingItem(
                        4,
                        localdiy.name,
                        SettingEnumItem.HEIGHT_SETTING_DIY
                    )
                    item.diyheight = localdiy
                    localItemList.add(item)

                }
                // Index 3 comes right after the memory height title at index 2. Presets fill rows
                // 3 to 3 + n - 1, and the add row moves to 3 + n; onItemClick, addDiyHeight and
                // showDiyHeightDialog rely on this.
                setList.addAll(
                    3,
                    localItemList
                )

                array?.let {
                    // With four presets, the add row, first at index 3, has shifted by four to
                    // index 7 and is removed, leaving 13 rows.
                    if (it.size == 4) setList.removeAt(7)

                }
            }

        }

        return setList

    }

    /**
     * Uploads the whole preset list for this device. position only picks the success message: 0
     * added, 2 deleted, anything else updated, with height as the name. Null or empty lists return
     * before any dialog or request. Needs a stored login bean with a token and a parsed device
     * bean, or the !! calls throw.
     */
    fun updateDeskHeightList(deskModelList: DeskModeList?, position: Int = 0, height: String? = null) {
        if (deskModelList == null || deskModelList.isEmpty()) {

            return
        }
        // On success the progress dialog stays up until queryDeviceDeskJson finishes; every
        // failure path below dismisses it.
        showProgressDialog("")
        val userTokenBean = MMKV.defaultMMKV()
            .decodeParcelable<UserTokenBean>("KEY_LoginResult_Bean", UserTokenBean::class.java)
        val deskModeBean = DeskModeBean(
            deskModelList, bindDeviceResultBean!!.equipmentId,
            userTokenBean!!.token!!,
            userTokenBean.userId
        )
        // The request runs on the IO dispatcher, so toasts and dialog changes go back through
        // runOnUiThread.
        lifecycleScope.launch(Dispatchers.IO) {
            val result = BaseRepository().executeHttp {
                RetrofitUtils.getApi().addConfig(deskModeBean)
            }
            if (result != null) {
                if (result.isSuccess) {
                    // Reuses the same equipment id, token and user id to fetch the saved device
                    // record.
                    val resetDeviceBean = ResetDeviceBean(
                        deskModeBean.equipmentId, deskModeBean.token, deskModeBean.userId
                    )
                    val s = when (position) {
                        0 -> getFormatLanguage(
                            this@Xd1ProSettingActivity, "desk_add_height_success",
                            getShowText("device_desk_custom_height") ?: "自定义高度"
                        ) ?: "添加自定义高度成功"

                        2 ->
                            getFormatLanguage(
                                this@Xd1ProSettingActivity,
                                "desk_delete_height_success",
                                getShowText("device_desk_custom_height") ?: "自定义高度"
                            ) ?: "删除自定义高度成功"

                        else ->
                            getFormatLanguage(
                                this@Xd1ProSettingActivity,
                                "desk_update_height_success",
                                height ?: ""
                            )
                                ?: "更新" + (height ?: "") + "成功"

                    }
                    runOnUiThread {
                        showCenterToast(
                            s
                        )
                    }
                    // Called from this IO coroutine; it starts its own coroutine, so the toast and
                    // the fetch are not ordered against each other.
                    queryDeviceDeskJson(resetDeviceBean)
                } else {
                    runOnUiThread {

                        disMissProgressDialog()
                    }
                }
            } else {
                runOnUiThread {
                    disMissProgressDialog()
                }
            }
        }

    }

    /**
     * Fetches the device record after a preset upload, keeps the local isCurrentDevice flag and
     * stores the record in the local database. It then swaps the record in as the bean and, on the
     * UI thread, rebuilds the rows and writes the heights to the desk.
     */
    fun queryDeviceDeskJson(data: ResetDeviceBean) {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = BaseRepository().executeHttp {
                RetrofitUtils.getApi()
                    .queryEquipment(data)
            }
            if (result != null) {
                if (result.isSuccess) {
                    val bindInfo = DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(
                        data.equipmentId
                    )
                    // Only a true flag is carried over from the local record; otherwise the server
                    // copy is stored as received.
                    if (bindInfo?.isCurrentDevice == true) {
                        result.content!!.isCurrentDevice = true
                    }
                    DbHelper.getInstance().bindEquipmentInfoDao?.updateDevice(result.content!!)
                    // Assigned on the IO thread; the UI block below reads it afterwards.
                    bindDeviceResultBean = result.content
                    runOnUiThread {
                        disMissProgressDialog()
                        xD1PROSettingAdapter.setNewInstance(getSetData())
                        xD1PROSettingAdapter.notifyDataSetChanged()
                        setHeightToDevice(bindDeviceResultBean)
                    }

                } else {
                    runOnUiThread {
                        disMissProgressDialog()
                    }
                }
            } else {
                runOnUiThread {
                    disMissProgressDialog()
                }
            }
        }
    }

    /**
     * Builds one setModeHeight command per preset, numbering modes from 1 in list order and
     * passing the truncated height times 1000. Presets of 110.5 and 75, for example, give (1,
     * 110000) and (2, 75000). With no preset JSON, an empty batch is still offered.
     */
    fun setHeightToDevice(bindDeviceResultBean: BindDeviceResultBean?) {
        val byteArraList: ArrayList<ByteArray> = ArrayList()
        val deskModelist = getDeskModelist(bindDeviceResultBean)

        deskModelist?.let {
            var index = 0
            for (deskMode in deskModelist) {
                val setHeight = deskMode.setHeight
                info(TAG, "setHeightToDevice: $setHeight")
                byteArraList.add(
                    setModeHeight(
                        ++index,
                        setHeight.toInt() * 1000
                    )
                )
            }
        }
        // Hands the whole batch to offerValue for this address; the bean must not be null.
        BleDeviceOperation.getInstance()
            .offerValue(byteArraList, bindDeviceResultBean!!.macAddress)
    }

    private val TAG = "Xd1ProSettingActivity"
    /**
     * Handles desk notifications, acting only on function code 6. The payload then needs at least
     * six bytes: byte 3 is the result, and bytes 4 and 5 go through ScreenUtils.getValue to give
     * siid and piid.
     */
    override fun showNotifyData(c300NotifyData: C300_NOTIFY_DATA) {
        info(
            TAG,
            "showNotifyData: ${c300NotifyData.dataValueArray?.toHex()} ${c300NotifyData.funCode}"

        )
        if (c300NotifyData.funCode == 6) {
            val dataValue = c300NotifyData.dataValueArray
            dataValue?.let {
                val deviceFactoryRecover = dataValue.get(3)
                val siid = ScreenUtils.getValue(dataValue.get(4), 0)
                val piid = ScreenUtils.getValue(dataValue.get(5), 0)
                info(
                    TAG,
                    "showNotifyData: $siid $piid ${it.toHex()}"
                )
                // Only the device-info service with piid 1 counts as a factory reset report. A
                // result byte of 0 triggers unbinding; any other value is only logged.
                if (siid == C300SIID.SIID_DEVICE_INFO.siidValue && piid == 1) {
                    if (deviceFactoryRecover.toInt() == 0) {
                        info(
                            TAG, "showNotifyData: 恢复出厂成功"
                        )
                        unBindDevice()
                    } else {
                        info(
                            TAG, "showNotifyData: 恢复出厂失败"
                        )
                    }

                }
            }

        }
    }

    /**
     * Nothing happens without a bean; otherwise the bean goes to unBindDeviceToService with false
     * as the third argument.
     */
    fun unBindDevice() {
        bindDeviceResultBean?.let {
            unBindDeviceToService(this, it, false)
        }
    }

    /**
     * Sets isEnable on the current OTA row from isNeedUpdate. Rows rebuilt later by getSetData are
     * new objects and do not keep this flag.
     */
    override fun showOtaData(appVersionBean: AppVersionResult) {
        xD1PROSettingAdapter.data.forEach { item ->
            if (item.settingEnumItem == SettingEnumItem.OTA) {
                item.isEnable = appVersionBean.isNeedUpdate
            }
        }
        xD1PROSettingAdapter.notifyDataSetChanged()
    }

    companion object

}
