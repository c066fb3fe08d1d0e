/*
 * Drives one BLE desk device. Every outgoing frame is wrapped by C300iDataSend, and the notify
 * characteristic is subscribed. Each decoded notification becomes a C300_NOTIFY_DATA that updates
 * the fields below and is posted on RxBus. Calls run in this order: setNotify or enableNotifyData
 * sets up notifications, then getDeviceState sends one packed batch of queries 200 ms later.
 * Replies flow through resloveC300Data to onData, which calls one show* method per service id, or
 * to onEvent for events. Events can trigger a clock sync or a server unbind, and a firmware
 * version reply starts a server update check.
 */
package com.cynolix.smart.ble

import android.annotation.SuppressLint
import com.google.gson.reflect.TypeToken
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeskModeList
import com.cynolix.smart.entiy.DeviceVersionQuery
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.UnBindDeviceBean
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.clearDeviceInfo
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.toHex

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.LinkedList
import java.util.Queue
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class Xd1ProDevice(macString: String) : CynolixDevice(macString) {
    /**
     * Four colour bytes copied from the ambient-light colour reply (PIID 8); they stay zero until
     * such a reply arrives.
     */
    val hsvArray = ByteArray(4)
    var Sensitivity = 0
        private set
    private var modeMassageMaxTime = 0
    private var modeHeatMaxTime = 0
    private var scenMode = 0
    private var waistSupportEnable = false
    var lightEnable = false
        private set
    private var massageEnable = false
    private var heatingEnable = false
    private var isManualResetFactory = false
    private var cutDownTime = 0
    private var deviceChangeHeightMode = false
    private var todayMassageTime = 0
    private var todayHeatingTime = 0
    private var isCouldSendMode = false
    private var isSendHeight = false
    private var currentHeightUnit = 0
    private var otaCharacteristicUuidNotify = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12")
    private var otaCharacteristicUuidDescriptor =
        UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * State mirrored from notifications. Fields with a private setter change only when
     * showDeskData or showDeviceInfo parses a reply; the others can also be set by callers.
     */
    var sitReminderTime = 0
        private set
    var sitReminderMode = 1
    var heightMode = 0
        private set
    var lightMode = 0
    var rstValue = 0
        private set
    var isEnableHeightChange = false
    var deskLockEnable = false
        private set
    var startHeight = 0
    var sitReminderEnable = false
        private set
    /**
     * Raw height as reported under desk PIID 13; startHeight is derived from it by integer
     * division by 1000.
     */
    var currentHeight = 0
        private set
    var deviceState = false
    /**
     * Address kept from the constructor. setHeightToDevice looks up the bound device by this
     * value, while the other database lookups use macAddress.
     */
    private var macString = macString
    private val TAG = "Xd1ProDevice"
    private var queuesOta: Queue<ByteArray> = LinkedList()

    init {
        // The C300i framing helper is initialised before any write. The inherited notify and data
        // UUIDs are pointed at this device's pair, which enableNotifyData and writeLongData use.
        C300iDataSend.init()
        characteristicUuidNotify = UUID.fromString("0000afb1-0000-1000-8000-00805f9b34fb")
        characteristicUuidData = UUID.fromString("0000afb2-0000-1000-8000-00805f9b34fb")
    }

    /**
     * Builds one mode-height command per saved custom desk mode, numbered from 1 in list order.
     * Each height is multiplied by 1000 and clamped to 71000..117000, so 75.5 becomes 75500, 60
     * becomes 71000 and 120 becomes 117000. Returns an empty list when no record or JSON is
     * stored. isSendHeight is set only when the JSON exists, so later getDeviceState calls skip
     * heights and the product key query until enableNotifyData clears the flag.
     */
    fun setHeightToDevice(): ArrayList<ByteArray> {
        var arrayList: ArrayList<ByteArray> = arrayListOf()
        var bindDeviceInfo = DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(macString)
        bindDeviceInfo?.customDeskModeJson?.let {
            var list = gson(true).fromJson<DeskModeList>(
                it,
                object : TypeToken<DeskModeList>() {}.type
            )
            list?.forEachIndexed { i, deskMode ->
                var index = i + 1
                info(TAG, "setHeightToDevice: " + deskMode.setHeight)
                arrayList.add(
                    setModeHeight(
                        index,
                        (deskMode.setHeight * 1000).toInt().coerceIn(71000, 117000)
                    )
                )
            }
            isSendHeight = true
        }
        return arrayList
    }

    override fun writeData(value: ByteArray) {
        info(TAG, "writeData:C300I NORMAL " + toHex(value))
        // Every short write is first wrapped by C300iDataSend; the !! throws if it returns null
        // for this value.
        var sendValue = C300iDataSend.getInstance().getSendValue(value)
        super.writeData(sendValue!!)
    }

    /**
     * Sends one pre-packed buffer as a long write on the data characteristic. The buffer is
     * dropped without notice when the link is down, the buffer is empty or notifications are not
     * yet enabled. The subscription joins connectionDisposable, so it ends with the connection.
     */
    override fun writeLongData(value: ByteArray) {
        info(TAG, macAddress + " writeData:C300I LONG " + toHex(value) + " " + value.size)
        if (!isConnected()) {
            return
        }
        if (value.isEmpty() || !isNotifyEnable) {
            return
        }
        // Connection is checked again against bleDevice. Write errors are logged.
        if (bleDevice != null && (bleDevice?.let { isConnected(it) } == true)) {
            connectionObservable
                .flatMap {
                    return@flatMap it.createNewLongWriteBuilder()
                        .setBytes(value)
                        .setCharacteristicUuid(characteristicUuidData)
                        .build()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {
                    info(TAG, "writeLongData:error " + it.message)
                })
                .let { connectionDisposable.add(it) }
        }
    }

    override fun setNotify() {
        enableNotifyData()
    }

    @SuppressLint("CheckResult")
    fun enableNotifyData() {
        // Resetting these flags makes the first getDeviceState after each notification setup
        // include the product key query and the custom heights.
        isSendHeight = false
        isEnableHeightChange = false
        connectionObservable
            .flatMap {
                return@flatMap it.setupNotification(characteristicUuidNotify)
            }
            .doOnNext {
                queues.clear()
                isNotifyEnable = true
                LiveDataBus.get().with("Notify_ENABLE").postValue(macAddress)
                getDeviceState()
            }
            .flatMap {
                return@flatMap it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it?.let { notifyValue ->
                    info(TAG, "setNotify: " + toHex(notifyValue))
                    saveBtLog(notifyValue)
                    // Each received notification advances the inherited command queue before the
                    // frame is parsed.
                    nextQueue()
                    macAddress?.let {
                        resloveC300Data(notifyValue, it)
                    }
                }
            }, {
                // Any error on the notification stream, including a failed setup, ends the
                // connection through triggerDisconnect.
                info(TAG, "setNotify:error " + it.printStackTrace())
                triggerDisconnect()
            }).let { connectionDisposable.add(it) }
    }

    /**
     * Parses one notification; C300iDataSend decodes the raw bytes first, and a null result means
     * nothing is handled. A usable frame starts with 0xC3 and carries the function code at byte 2.
     * Codes 4 and 9 carry a typed value and go to RxBus and onData. Codes 2 and 6 go to RxBus
     * without a value, code 7 goes to onEvent, and any other code is ignored.
     */
    fun resloveC300Data(byteArray: ByteArray, deviceAddress: String) {
        val value = C300iDataSend.getInstance().resolveC300Data(byteArray)
        if (value != null) {
            info(TAG, "resloveC300Data: " + toHex(value))
            if (value.size > 3 && value.get(0) == 0xC3.toByte()) {
                var funCode = ScreenUtils.getValue(value.get(2), 0)
                var tid = value.get(3)
                // position of siid depends on the function code
                var index = when (funCode) {
                    7 -> 11
                    9 -> 3
                    else -> 4
                }
                if (value.size <= index) {
                    return
                }
                var siid = ScreenUtils.getValue(value.get(index), 0)
                // A frame that ends right after siid still yields a notification with piid 0.
                var piid = 0
                if (value.size > index + 1) {
                    piid = ScreenUtils.getValue(value.get(index + 1), 0)
                }
                var notifyData = C300_NOTIFY_DATA(siid, piid, deviceAddress)
                notifyData.funCode = funCode
                notifyData.dataValueArray = value
                if (funCode == 4 || funCode == 9) {
                    if (value.size <= index + 3) {
                        return
                    }
                    var dataTypeInt = ScreenUtils.getValue(value.get(index + 2), 0)
                    notifyData.dataType = dataTypeInt
                    var offset = index + 3
                    var length = ScreenUtils.getValue(value.get(offset), 0)
                    offset = index + 4
                    // Drops the frame when the declared payload would run past its end.
                    if (length < 0 || offset + length > value.size) {
                        return
                    }
                    // All three integer types are read by getDataValue over length bytes; the
                    // show* methods cast these results to Int.
                    if (dataTypeInt == C300DataType.DATA_FORMAT_UINT8.dataType || dataTypeInt == C300DataType.DATA_FORMAT_UINT16.dataType || dataTypeInt == C300DataType.DATA_FORMAT_UINT32.dataType) {
                        notifyData.data = getDataValue(value, offset, length)
                    } else if (dataTypeInt == C300DataType.DATA_FORMAT_STRING.dataType) {
                        var intArray = StringBuffer()
                        var start = offset
                        info(
                            TAG,
                            "DATA_FORMAT_STRING: " + start + " " + length + " " + toHex(value)
                        )
                        // Zero bytes are skipped rather than treated as terminators, so padding
                        // anywhere in the payload is removed. Every other byte becomes the
                        // character with its unsigned code.
                        for (index in start until start + length) {
                            if (value.get(index) != 0.toByte()) {
                                var strArray = String.format("%c", value.get(index).toInt() and 0xFF)
                                intArray.append(strArray)
                            }
                        }
                        var dataString = intArray.toString()
                        notifyData.data = dataString

                    } else if (dataTypeInt == C300DataType.DATA_FORMAT_BOOL.dataType) {
                        if (offset >= value.size) {
                            return
                        }
                        // True only when the first payload byte reads as 1; any other value gives
                        // false.
                        var dataBoolean = ScreenUtils.getValue(value.get(offset), 0)
                        notifyData.data = dataBoolean == 1
                    }
                    // For a data type not matched above, data is not assigned here, and the show*
                    // methods that test data for null skip it.
                    info(
                        TAG,
                        "LiveDataBus:属性 " + deviceAddress + " " + notifyData + " " + funCode + " " + dataTypeInt
                    )
                    RxBus.getInstance().post(notifyData)
                    onData(notifyData)
                } else if (funCode == 2 || funCode == 6) {
                    RxBus.getInstance().post(notifyData)
                } else if (funCode == 7) {
                    onEvent(siid, piid, value)
                }
            }
        }
    }

    /**
     * Queries the device state in one batch, packed by sendData in list order. The height unit is
     * always written from the stored "KEY_UNIT_MEASURE" preference, or 0 if it is absent. The 200
     * ms timer delays the write, and writeLongData drops it if the link or notifications are gone
     * by then.
     */
    fun getDeviceState() {
        // Cleared so that a later device-info event with piid 4 unbinds with sendAction true,
        // which posts the pair-failed action.
        isManualResetFactory = false
        var list = ArrayList<ByteArray>()
        if (!isSendHeight) {
            list.add(getDeviceProduceKey())
        }
        list.add(getFirmareVersion())
        list.add(getRstState())
        list.add(getHeightMode())
        list.add(getCurrentHeight())
        list.add(getXd1Lock())
        list.add(getXD1EnableSitReminder())
        list.add(getXD1SitReminderTime())
        list.add(getXD1SitReminderMode())
        list.add(getAmbientLight())
        list.add(getAmbientLightModel())
        list.add(getColor())
        list.add(getDeviceSensitivityLevel())
        if (!isSendHeight) {
            list.addAll(setHeightToDevice())
        }
        list.add(setHeightUnit(MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE", 0)))
        val decodeData = C300iDataSend.getInstance().sendData(list)
        Observable.timer(200, TimeUnit.MILLISECONDS).subscribe {
            writeLongData(decodeData)
        }
    }

    /**
     * Handles function-code-7 events. For device info, piid 3 queues the RTC time and sends it
     * through nextQueue. Piid 4 unbinds on the server, asking for the pair-failed action unless
     * isManualResetFactory is set.
     */
    fun onEvent(siid: Int, piid: Int, dataValueArray: ByteArray) {
        if (siid == C300SIID.SIID_DEVICE_INFO.siidValue) {
            when (piid) {
                3 -> {
                    offerValue(setDeviceRtcTime())
                    nextQueue()
                }
                4 -> {
                    unBindDeviceToService(!isManualResetFactory)
                }
            }
        }
        if (siid == C300SIID.SIID_PAIR.siidValue) {
            when (piid) {
                3 -> {
                }

                4 -> {
                }
            }
        }
    }

    /**
     * Unbinds this device's server record on the main dispatcher. A main user with a token must
     * exist, or the !! throws before anything is sent. Nothing happens when no bind record exists
     * for macAddress. Only a result with code 0 deletes the local unbind record, clears the stored
     * device info and, if sendAction is true, posts NOTIFY_PAIR_FAILED; a null or failed result
     * changes nothing.
     */
    fun unBindDeviceToService(sendAction: Boolean) {
        val mainUser = DbHelper.getInstance().mainUser
        var token = mainUser!!.token
        var userId = mainUser.userId
        var bindDeviceInfo = DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(macAddress)
        if (bindDeviceInfo != null) {
            GlobalScope.launch(Dispatchers.Main) {
                var result = BaseRepository().executeHttp {
                    RetrofitUtils.api.unBindEquipment(
                        UnBindDeviceBean(
                            bindDeviceInfo!!.equipmentId,
                            true,
                            token!!,
                            userId
                        ).apply {
                            pull = false
                        }
                    )
                }
                result?.let {
                    if (result.code == 0) {
                        DbHelper.getInstance().unBindDeviceInfoDao
                            ?.deleteUnBindInfo(bindDeviceInfo!!.equipmentId)
                        bindDeviceInfo.clearDeviceInfo()
                        if (sendAction) {
                            RxBus.getInstance().post(ActionData().apply {
                                action = "NOTIFY_PAIR_FAILED"
                            })
                        }

                    }
                }
            }

        }
    }

    /**
     * Routes a decoded property value by service id to the matching show* method; ids not listed
     * are ignored.
     */
    fun onData(notifyData: C300_NOTIFY_DATA) {
        when (notifyData.SIID) {
            C300SIID.SIID_DEVICE_INFO.siidValue -> {
                showDeviceInfo(notifyData)
            }

            C300SIID.SIID_Vibration_Massage_Waist.siidValue -> {
                showMassageData(notifyData)
            }

            C300SIID.SIID_Heating_Waist.siidValue -> {
                showHeatingData(notifyData)
            }

            XD1PROSIID.SIID_DESK_INFO.siidValue -> {
                showDeskData(notifyData)
            }

            C300SIID.SIID_Ambient_Light.siidValue -> {
                showAmbientLightData(notifyData)
            }

            C300SIID.SIID_LINK.siidValue -> {
                showSceneData(notifyData)
            }

            C300SIID.SIID_Airbag_Waist.siidValue -> {
                showAirBagData(notifyData)
            }

            C300SIID.SIID_PAIR.siidValue -> {

            }
        }
    }

    /**
     * Piid 4 stores the waist-support flag and piid 3 is only logged. The cast assumes the type
     * resloveC300Data decoded and throws if the device sent another.
     */
    private fun showAirBagData(notifyData: C300_NOTIFY_DATA) {
        notifyData.data?.let {
            when (notifyData.PIID) {
                3 -> {
                    info(TAG, "showAirBagData: 气囊" + it)
                }

                4 -> {
                    waistSupportEnable = it as Boolean
                }
            }
        }
    }

    /**
     * Piids 1, 2 and 3 store the scene mode, countdown and scene switch; each cast throws if the
     * reported type differs.
     */
    fun showSceneData(data: C300_NOTIFY_DATA) {
        data.data?.let {
            when (data.PIID) {
                1 -> {
                    scenMode = it as Int
                    info(TAG, "showSceneDataDevice: $scenMode")
                }

                2 -> {
                    cutDownTime = it as Int
                }

                3 -> {
                    isSceneEnable = it as Boolean
                    info(TAG, "showSceneData: 场景模式开关 $it")
                }
            }
        }
    }

    private var isSceneEnable = false

    /**
     * Unlike the other show* methods, this tests dataValueArray rather than data. Piids 1 and 4
     * therefore cast data directly and throw if it is null or of another type.
     */
    private fun showAmbientLightData(notifyData: C300_NOTIFY_DATA) {
        notifyData.dataValueArray?.let {
            when (notifyData.PIID) {
                1 -> {
                    lightEnable = notifyData.data as Boolean
                }

                8 -> {
                    // Copies frame bytes 8 to 11, where a four-byte payload starts for function
                    // code 4. Shorter frames leave the previous colour in place.
                    if (it.size >= 12) {
                        hsvArray[0] = it[8]
                        hsvArray[1] = it[9]
                        hsvArray[2] = it[10]
                        hsvArray[3] = it[11]
                        info(TAG, "属性获取: 灯光颜色: " + toHex(it) + " 颜色" + toHex(hsvArray))

                    }
                }

                4 -> {
                    lightMode = notifyData.data as Int
                    info(TAG, "属性获取: 灯光模式 $lightMode")
                }
            }
        }
    }

    private fun showDeskData(notifyData: C300_NOTIFY_DATA) {
        notifyData.data?.let {
            when (notifyData.PIID) {
                //高度单位
                1 -> {
                    currentHeightUnit = it as Int
                    info(TAG, "属性获取:高度单位 " + it)
                }
                //高度模式
                4 -> {
                    info(
                        TAG,
                        "属性获取:高度模式 " + it + " " + notifyData.funCode
                    )
                    // A height-mode report with function code 9 arms height change. It records
                    // startHeight from the last reported currentHeight divided by 1000, so 75500
                    // becomes 75.
                    if (notifyData.funCode == 9) {
                        isEnableHeightChange = true
                        startHeight = currentHeight / 1000
                    }
                    heightMode = it as Int
                }

                //童锁开关
                9 -> {
                    deskLockEnable = it as Boolean
                    info(TAG, "属性获取:童锁开关 " + ("" + deskLockEnable))
                }

                //升降控制
                10 -> {
                    info(
                        TAG,
                        "属性获取:上升&下降控制 " + it,
                    )
                }

                11 -> {
                    //久坐提醒
                    sitReminderEnable = it as Boolean
                    info(TAG, "属性获取:久坐提醒开关 " + ("" + sitReminderEnable))
                }

                12 -> {
                    //久坐时间
                    sitReminderTime = it as Int
                    info(
                        TAG,
                        "属性获取:久坐提醒时间 " + ("" + sitReminderTime),
                    )
                }

                //当前高度
                13 -> {
                    currentHeight = it as Int
                    info(
                        TAG,
                        "属性获取:当前高度 " + ("" + currentHeight),
                    )
                }

                16 -> {
                    //久坐提醒模式
                    sitReminderMode = it as Int
                    info(TAG, "属性获取:久坐提醒模式 " + ("" + sitReminderMode))
                }

                17 -> {
                    //遇阻灵敏度
                    Sensitivity = it as Int
                    info(TAG, "属性获取:遇阻灵敏度 " + ("" + Sensitivity))
                }

                18 -> {
                    info(
                        TAG, "属性获取:系统运行状态 " + (if (it == 1) {
                            "运行"
                        } else {
                            "停止"
                        })
                    )
                }

                //模式1高度
                //模式2高度
                //模式3高度
                //模式4高度
                5, 6, 7, 8 -> {
                    info(
                        TAG,
                        "属性获取:模式高度 模式" + notifyData.PIID + " " + it + " " + notifyData.funCode,
                    )
                    // Tracks whether the most recent mode-height report (piids 5 to 8) came with
                    // function code 9; any other code clears it.
                    if (notifyData.funCode == 9) {
                        deviceChangeHeightMode = true
                    } else {
                        deviceChangeHeightMode = false
                    }

                }
            }
        }
    }

    /**
     * Heating piids: 1 is the switch, 2 the mode's maximum time and 6 today's heating time.
     */
    fun showHeatingData(data: C300_NOTIFY_DATA) {
        data.data?.let {
            when (data.PIID) {
                1 -> {
                    heatingEnable = it as Boolean
                }

                2 -> {
                    modeHeatMaxTime = it as Int
                }

                6 -> {
                    info(TAG, "showHeatingData:今日热敷 " + it)
                    todayHeatingTime = data.data as Int
                }
            }
        }
    }

    /**
     * Massage piids: 1 is the switch, 5 the mode's maximum time and 7 today's massage time.
     */
    fun showMassageData(data: C300_NOTIFY_DATA) {
        data.data?.let {
            when (data.PIID) {
                1 -> {
                    massageEnable = it as Boolean
                }

                5 -> {
                    info(TAG, "showMassageData: 按摩时间 " + it)
                    modeMassageMaxTime = it as Int
                }

                7 -> {
                    info(TAG, "showMassageData:今日按摩 " + it)
                    todayMassageTime = data.data as Int
                }
            }
        }
    }


    fun checkDeviceVersion(version: String) {
        // Runs on GlobalScope, so the check continues regardless of the device connection.
        GlobalScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    queryDeviceVersion(version)
                }
                // Only a successful result with content is posted on the main thread as
                // NOTIFY_OTA_DATA JSON and stored in the state flow. Any exception, including
                // network failure, is logged and swallowed.
                if (result?.isSuccess == true) {
                    result.content?.let {
                        withContext(Dispatchers.Main) {
                            RxBus.getInstance().post(ActionData().apply {
                                data = it.toJson()
                                action = "NOTIFY_OTA_DATA"
                            })
                            _appVersionFlow.value = result.content
                        }
                    }

                }
                info(TAG, "showDeviceInfo: " + result)
            } catch (e: Exception) {
                e.printStackTrace()
                info(TAG, "checkDeviceVersion error: " + e.message)
            }
        }

    }

    /**
     * Last successful update-check result; null until one arrives.
     */
    private val _appVersionFlow = MutableStateFlow<AppVersionResult?>(null)
    private val appVersionFlow = _appVersionFlow.asStateFlow()

    /**
     * Returns null, without a request, when no bind record exists for macAddress. The user id and
     * token come from the stored "KEY_LoginResult_Bean"; without it, the query is sent without
     * them.
     */
    suspend fun queryDeviceVersion(currentVersion: String): NetResultData<AppVersionResult>? {
        val bindEquipment =
            DbHelper.getInstance().bindEquipmentInfoDao?.queryDevice(macAddress)
        if (bindEquipment != null) {
            val postBody = DeviceVersionQuery(
                currentVersion,
                bindEquipment.equipmentId
            )
            val userTokenBean: UserTokenBean? =
                MMKV.defaultMMKV()
                    .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
            if (userTokenBean != null) {
                postBody.userId = userTokenBean.userId
                postBody.token = userTokenBean.token
            }
            return RetrofitUtils.api.deviceUpdateCheck(postBody)
        } else {
            return null
        }

    }

    /**
     * Device-info piids: 3 is the version, 4 a logged fault code, 5 the battery level, 13 the
     * product key, 14 charging, 16 the sound level and 22 rstValue.
     */
    fun showDeviceInfo(notifyData: C300_NOTIFY_DATA) {
        notifyData.data?.let {
            when (notifyData.PIID) {
                3 -> {
                    // Keeps at most the first six characters, so "ABCDEFGH" becomes "ABCDEF" and
                    // "1.2" stays "1.2". The trimmed value is stored, then passed to
                    // updateDeviceVersion and the server check.
                    deviceVersion = (notifyData.data as String).substring(
                        0,
                        if ((notifyData.data as String).length < 6) (notifyData.data as String).length else 6
                    )
                    info(
                        TAG,
                        "属性获取:版本号 " + "" + notifyData.data + " " + deviceVersion,
                    )
                    deviceVersion?.let { version ->
                        updateDeviceVersion(version)
                        checkDeviceVersion(version)
                    }

                }

                4 -> {
                    info(TAG, "属性获取:故障码 " + "" + notifyData.data)
                }

                5 -> {
                    batteryLevel = notifyData.data as Int
                    info(
                        TAG,
                        "属性获取:batteryLevel" + notifyData.funCode + " " + batteryLevel
                    )
                    // isNeedShowCharge is only set here and never cleared in this class, so once
                    // any level above 1 arrives it stays true.
                    if (batteryLevel > 1) {
                        isNeedShowCharge = true
                    }
                }

                13 -> {
                    productKey = notifyData.data as String
                    info(
                        TAG,
                        "属性获取:productKey " + productKey,
                    )
                }

                14 -> {
                    isCharge = notifyData.data as Boolean
                }

                16 -> {
                    soundLevel = notifyData.data as Int
                    // A sound-level reply is what sets isCouldSendMode.
                    isCouldSendMode = true
                }

                22 -> {
                    rstValue = notifyData.data as Int
                }
            }
        }
    }

    /**
     * Sums ScreenUtils.getValue for each payload byte together with its position, from 0 to length
     * - 1; getValue decides how each position is weighted. A length of 0 gives 0. The caller must
     * keep start + length within the array, as resloveC300Data checks before calling.
     */
    fun getDataValue(value: ByteArray, start: Int, length: Int): Int {
        var dataValue = 0
        for (index in 0 until length) {
            dataValue += ScreenUtils.getValue(value[start + index], index)
        }
        return dataValue
    }
}
