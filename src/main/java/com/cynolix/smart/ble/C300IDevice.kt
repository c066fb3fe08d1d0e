/*
 * Manages one C300I Bluetooth LE device: it subscribes to the device's notify characteristic and
 * sends commands wrapped by C300iDataSend. Each incoming frame is parsed into a C300_NOTIFY_DATA
 * record and routed by its service ID. Property reports update the cached state fields, responses
 * drive the pairing result and the initial state read, and events drive the pairing handshake and
 * unbinding after a factory reset. Pairing tokens are stored in MMKV and in the bound-device
 * database record, and are uploaded to the server. A firmware version report starts an update
 * check whose result is posted on RxBus and kept in a StateFlow. enableNotifyData has to succeed
 * before writeLongData sends anything, because long writes are dropped until isNotifyEnable is
 * set.
 */
package com.cynolix.smart.ble

import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.tencent.mmkv.MMKV
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.AppVersionResult
import com.cynolix.smart.entiy.C300_NOTIFY_DATA
import com.cynolix.smart.entiy.DeviceVersionQuery
import com.cynolix.smart.entiy.NetResultData
import com.cynolix.smart.entiy.UnBindDeviceBean
import com.cynolix.smart.entiy.UpdateUserEquipmentConfig
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.clearDeviceInfo
import com.cynolix.smart.utils.getHexData
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.reportOtaThrowable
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

/**
 * macString is handed to the CynolixDevice base class. This class itself uses macAddress, not
 * macString, as the key for database lookups, MMKV pair tokens and bus messages.
 */
class C300IDevice(private var macString: String) : CynolixDevice(macString) {
    private val TAG = "C300IDevice"
    private var otaCharacteristicUuidNotify: UUID = UUID.fromString("00010203-0405-0607-0809-0a0b0c0d2b12")

    private var otaCharacteristicUuidDescriptor: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * Runs on every construction, so each new instance calls C300iDataSend.init() again. It also
     * replaces the inherited characteristic UUIDs with the ones enableNotifyData subscribes to and
     * writeLongData writes to.
     */
    init {
        C300iDataSend.init()
        characteristicUuidNotify = UUID.fromString("0000afb1-0000-1000-8000-00805f9b34fb")
        characteristicUuidData = UUID.fromString("0000afb2-0000-1000-8000-00805f9b34fb")
    }

    private var queuesOta: Queue<ByteArray> = LinkedList()
    var lightEnable = false
        private set
    /**
     * Four raw bytes of the ambient light colour, copied from frame bytes 8 to 11 of an
     * ambient-light PIID 3 report.
     */
    var hsvArray = ByteArray(4)
        private set
    /**
     * Starts false and turns true only when a button-sound-level report (device-info PIID 16)
     * arrives. That read is the last one queued by getDeviceState.
     */
    var isCouldSendMode = false
        private set
    /**
     * Set from scene PIID 1 reports. getModeMaxTime treats values below 0x13 as a separate case
     * with a fixed limit.
     */
    var scenMode = 0
    var isSceneEnable = false
    var sitReminderEnable = false
        private set
    var sitReminderTime = 0
        private set
    /**
     * Holds the default of 1 until a massage PIID 14 report replaces it.
     */
    var massageComfortLevel = 1
        private set
    private var heatingEnable = false
    private var massageEnable = false
    var waistSupportEnable = false
        private set
    private var lightMode = 0
    /**
     * Counts failed pairing responses for the lifetime of this object; nothing in this class
     * resets it. The third failure triggers the unbind in onResp.
     */
    private var pairFailedCount = 0

    /**
     * Holds the last successful firmware update check result, or null before any check succeeds;
     * only checkDeviceVersion writes it.
     */
    private val _appVersionFlow = MutableStateFlow<AppVersionResult?>(null)
    private val appVersionFlow = _appVersionFlow.asStateFlow()
    /**
     * Every short write goes through C300iDataSend.getSendValue before the base class sends it.
     * The !! throws a NullPointerException if that call returns null.
     */
    override fun writeData(value: ByteArray) {
        info(TAG, "writeData:C300I NORMAL " + toHex(value))
        super.writeData(C300iDataSend.getInstance().getSendValue(value)!!)
    }

    /**
     * Sends a payload with RxAndroidBle's long-write builder so that data larger than one packet
     * reaches the device. It returns silently when disconnected, when the payload is empty, or
     * when notifications are not yet enabled.
     */
    override fun writeLongData(value: ByteArray) {
        info(TAG, macAddress + " writeData:C300I LONG " + toHex(value) + " " + value.size)
        if (!isConnected()) {
            return
        }
        if (value.isEmpty()) {
            return
        }
        // isNotifyEnable is set in enableNotifyData once notifications are established, so any
        // batch written before that point is discarded rather than queued.
        if (isNotifyEnable) {
            bleDevice?.also { device ->
                if (isConnected(device)) {
                    // The write result and any error are ignored. The subscription is added to
                    // connectionDisposable so that it is released together with the connection's
                    // other subscriptions.
                    connectionObservable
                        .flatMap {
                            it.createNewLongWriteBuilder()
                                .setBytes(value)
                                .setCharacteristicUuid(characteristicUuidData)
                                .build()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                        }, {
                        })
                        .also {
                            connectionDisposable.add(it)
                        }
                }
            }
        }
    }

    /**
     * The base class's notification hook is routed to the C300I-specific setup.
     */
    override fun setNotify() {
        enableNotifyData()
    }

    /**
     * setupNotification emits one inner Observable once notifications are active. doOnNext runs at
     * that moment, and flatMap { it } then streams each notified packet to the subscriber on the
     * main thread.
     */
    fun enableNotifyData() {
        val disposable = connectionObservable
            .flatMap { it.setupNotification(characteristicUuidNotify) }
            .doOnNext {
                // Pending queued commands are discarded when notifications become active.
                // isNotifyEnable is raised and the MAC address is announced on the "Notify_ENABLE"
                // channel, which unblocks writeLongData.
                queues.clear()
                isNotifyEnable = true;
                LiveDataBus.get().with("Notify_ENABLE").postValue(macAddress)
            }

            .flatMap { it } // <-- Notification has been set up, now observe value changes.
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ b: ByteArray? ->
                b?.also {
                    info(TAG, "setNotify: " + toHex(b))
                    saveBtLog(b)
                    // nextQueue runs for every received packet before the packet is parsed.
                    nextQueue()
                    macAddress?.also {
                        resloveC300Data(b, it);
                    }
                }
            }, { throwable: Throwable? ->
                info(TAG, "setNotify: $throwable")
                // Any error in the notification stream ends the connection through
                // triggerDisconnect.
                triggerDisconnect()
            })
        connectionDisposable.add(disposable);
    }

    /**
     * Unwraps a packet with C300iDataSend and accepts only frames that start with 0xC3. It reads
     * the SIID at index 2, then the PIID and an optional status at a position that depends on the
     * SIID, and dispatches on the SIID. Frames that are too short to reach the PIID are dropped.
     */
    fun resloveC300Data(byteArray: ByteArray, deviceAddress: String) {
        val datas = C300iDataSend.getInstance().resolveC300Data(byteArray)
        datas?.also {
            info(TAG, "resloveC300Data: " + toHex(datas))
            if (datas.size > 2 && datas[0] == 0xc3.toByte()) {
                val msgid = datas[1]
                val SIID = ScreenUtils.getValue(datas[2], 0)
                var cursor = 4
                // The PIID offset depends on the service. Example: for SIID 4 the PIID is at index
                // 4 and the status at 5. SIID 7 events put them at 11 and 12, and SIID 9 at 3 and
                // 4. Every other SIID uses 4.
                when (SIID) {
                    7 -> cursor = 11
                    9 -> cursor = 3
                }
                if (datas.size <= cursor) {
                    return@also
                }
                val PIID = ScreenUtils.getValue(datas[cursor], 0)
                cursor++
                val status = if (datas.size > cursor) {
                    cursor++
                    ScreenUtils.getValue(datas[cursor - 1], 0)
                } else {
                    0
                }
                val notifyData = C300_NOTIFY_DATA(PIID, status, deviceAddress)
                notifyData.funCode = SIID
                notifyData.dataValueArray = datas
                when (SIID) {
                    // For SIIDs 4 and 9 a type byte and a length byte follow the status, and then
                    // the value. Example: an SIID 4 frame C3 id 04 xx 03 00 t 04 v0 v1 v2 v3 gives
                    // cursor 8 and dataLength 4, with the value in bytes 8 to 11.
                    4, 9 -> {
                        if (datas.size < cursor + 2) {
                            return@also
                        }
                        val dataType = ScreenUtils.getValue(
                            datas[cursor], 0
                        )
                        notifyData.dataType = dataType
                        val dataLength = ScreenUtils.getValue(
                            datas[cursor + 1], 0
                        )
                        cursor += 2
                        // A declared length that runs past the end of the frame drops the whole
                        // report without posting it.
                        if (cursor + dataLength > datas.size) {
                            return@also
                        }
                        // The three unsigned types are all decoded by getDataValue using the
                        // declared length, so the result is always an Int, whatever the type.
                        if (dataType == C300DataType.DATA_FORMAT_UINT8.dataType
                            || dataType == C300DataType.DATA_FORMAT_UINT16.dataType
                            || dataType == C300DataType.DATA_FORMAT_UINT32.dataType
                        ) {
                            val value = getDataValue(datas, cursor, dataLength)
                            notifyData.data = value
                        } else if (dataType == C300DataType.DATA_FORMAT_STRING.dataType) {
                            val dataStr = StringBuffer()
                            for (i in cursor until cursor + dataLength) {
                                // Each byte is masked to 0 to 255 and formatted as one character,
                                // so the string is built byte by byte with no multi-byte decoding.
                                val cc = String.format("%c", datas[i].toInt() and 0xFF)
                                dataStr.append(cc)
                            }
                            notifyData.data = dataStr.toString()
                        } else if (dataType == C300DataType.DATA_FORMAT_BOOL.dataType && datas.size > cursor) {
                            val `val` = ScreenUtils.getValue(datas[cursor], 0)
                            notifyData.data = if (`val` == 1) true else false
                        }
                        info(
                            TAG,
                            "LiveDataBus:属性 " + deviceAddress + " " + notifyData.toString() + " " + SIID
                        );
                        // Listeners on RxBus receive the decoded report before onData updates this
                        // object's cached fields.
                        RxBus.getInstance().post(notifyData);
                        onData(notifyData)
                    }
                    // SIIDs 2 and 6 carry responses and both go to onResp. onResp reads its own
                    // offsets from the raw frame rather than the decoded PIID and status.
                    2 -> {
                        onResp(datas, notifyData)
                    }
                    6 -> {
                        onResp(datas, notifyData)
                    }
                    // The PIID and status read at indexes 11 and 12 are passed as onEvent's first
                    // two arguments, and setPairInfo then reads the event's item list starting at
                    // index 13.
                    7 -> {
                        onEvent(PIID, status, datas)
                    }
                }
            }
        }
    }

    /**
     * Reads the error at index 3, the SIID at 4 and the PIID at 5 of the raw frame; frames shorter
     * than 6 bytes are ignored. Only pairing responses are acted on, but every response that gets
     * past the length check is posted on RxBus while macAddress is set.
     */
    fun onResp(dataValueArray: ByteArray, notifyData: C300_NOTIFY_DATA) {
        if (dataValueArray.size < 6) {
            return
        }
        val error = dataValueArray[3]
        val SIID = ScreenUtils.getValue(dataValueArray[4], 0)
        val PIID = ScreenUtils.getValue(dataValueArray[5], 0)
        if (SIID == C300SIID.SIID_PAIR.siidValue) {
            info(TAG, "onResp:配对结果 $error")
            if (error == 0.toByte()) {
                // Only a successful pairing response with PIID 1 or 3 starts the full state read
                // in getDeviceState.
                if (PIID == 1 || PIID == 3) {
                    getDeviceState()
                }
            } else {
                pairFailedCount++
                reportOtaThrowable("配对失败${macAddress}",1000)
                // At the third failure the disconnect is marked as manual and the server binding
                // is removed, with the pair-failed action sent. Each later failure repeats this,
                // because the count keeps growing.
                if (pairFailedCount >= 3) {
                    isManualDisconnect = true
                    unBindDeviceToService(true)
                    reportOtaThrowable("配对失败累积3次${macAddress}",1001)
                    info(TAG, "onResp: 配对失败3次")
                }
            }
        }
        macAddress?.also {
            RxBus.getInstance().post(notifyData)
        }
    }

    /**
     * Cleared by every getDeviceState call. When it is true, a reset event from the device unbinds
     * without posting NOTIFY_PAIR_FAILED.
     */
    var isManualResetFactory = false
    var deviceState = false
    /**
     * Builds a list of read commands, plus first-bind defaults, and packs them with
     * C300iDataSend.sendData into one payload that is sent as a single long write. The reports
     * that come back fill the state fields through onData.
     */
    fun getDeviceState() {
        isManualResetFactory = false;
        val bindEquipmentInfoDao = DbHelper.instance.bindEquipmentInfoDao;
        val find = bindEquipmentInfoDao?.queryDevice(macAddress)
        val sendList = arrayListOf<ByteArray>()
        sendList.add(getDeviceProduceKey())
        sendList.add(getFirmareVersion())
        sendList.add(getSceneModel())
        sendList.add(getSceneSwitch())
        sendList.add(getBattery())
        sendList.add(getBatteryChargeState())
        sendList.add(getSedentaryReminderTimeToday())
        sendList.add(getMassageTimeToday())
        sendList.add(getHeatingWaistTimeToday())
        sendList.add(getEnableSitReminder())
        sendList.add(getSitReminderTime())
        sendList.add(getVibrationReminderMode())
        // Runs only while the database record has isNewUserBind set to true, so waist support is
        // turned on and the massage strength set once per new bind.
        find?.also {
            info(TAG, "getDeviceState: " + find.isNewUserBind)
            find.isNewUserBind?.also {
                if (it) {
                    sendList.add(enableAirbagWaistSupport(true))
                    val mainUser = DbHelper.instance.mainUser
                    mainUser?.also {
                        val gender = it.gender;
                        // A main user whose gender is 1 gets massage strength 1; a missing gender
                        // or any other value gets 0.
                        if (gender == null || gender != 1) {
                            sendList.add(setMassageStrength(0))
                        } else {
                            sendList.add(setMassageStrength(1))
                        }
                    }
                    // The flag is cleared and saved before the batch is sent, so the defaults are
                    // not sent again even if this batch never reaches the device.
                    find.isNewUserBind = false;
                    val bindEquipmentInfoDao = DbHelper.instance.bindEquipmentInfoDao;
                    bindEquipmentInfoDao?.also {
                        it.updateDevice(find)
                    }
                }
            }
        }
        // These reads come after the first-bind writes in the same batch, so they follow the new
        // defaults in send order.
        sendList.add(GetAirbagWaistSupport())
        sendList.add(getMassageComfortLevel())
        sendList.add(getAmbientLight())
        sendList.add(getAmbientLightModel())
        sendList.add(getColor())
        sendList.add(getButtonSoundLevel())
        val data = C300iDataSend.getInstance().sendData(sendList)
        // The batch is written 200 ms later on RxJava's computation scheduler. writeLongData still
        // drops it if the link is down or notifications are not enabled at that moment.
        Observable.timer(200, TimeUnit.MILLISECONDS).subscribe {
            writeLongData(data)
        }
    }

    /**
     * In the device-info service, event 3 queues an RTC time write and advances the queue, and
     * event 4 (a reset) unbinds the device. Pairing-service events are passed to setPairInfo with
     * the raw frame.
     */
    fun onEvent(SIID: Int, PIID: Int, dataValueArray: ByteArray) {
        if (SIID == C300SIID.SIID_DEVICE_INFO.siidValue) {
            if (PIID == 3) {
                offerValue(setDeviceRtcTime())
                nextQueue()
            } else if (PIID == 4) {
                // A reset that this app started through isManualResetFactory unbinds quietly; a
                // reset started on the device also posts NOTIFY_PAIR_FAILED.
                unBindDeviceToService(!isManualResetFactory)
            }
        } else if (SIID == C300SIID.SIID_PAIR.siidValue) {
            setPairInfo(PIID, dataValueArray)
        }
    }

    /**
     * Throws through !! when no main user is stored, and does nothing when the device has no
     * database record. The server call runs in a coroutine on the main dispatcher, and local
     * cleanup happens only when the result code is 0.
     */
    fun unBindDeviceToService(sendAction: Boolean) {
        val mainUser = DbHelper.instance.mainUser!!
        val token = mainUser.token
        val userId = mainUser.userId
        val find =
            DbHelper.instance.bindEquipmentInfoDao?.queryDevice(macAddress)
        find?.let {
            GlobalScope.launch(Dispatchers.Main) {
                val executeHttp = BaseRepository().executeHttp {
                    val unBindDeviceBean = UnBindDeviceBean(
                        find.equipmentId,
                        true,
                        token!!,
                        userId
                    )
                    unBindDeviceBean.pull = false
                    return@executeHttp RetrofitUtils.api.unBindEquipment(unBindDeviceBean)
                }
                executeHttp?.apply {
                    if (code == 0) {
                        // On success the pending unbind record is deleted and the device's stored
                        // info is cleared, before the optional pair-failed notice is posted.
                        DbHelper.instance.unBindDeviceInfoDao?.deleteUnBindInfo(find.equipmentId)
                        clearDeviceInfo(find);
                        if (sendAction) {
                            val data = ActionData()
                            data.action = "NOTIFY_PAIR_FAILED"
                            RxBus.getInstance().post(data);
                        }
                    }
                }
            }
        }
    }

    /**
     * From index 13 the frame holds an item count, then items made of a PIID, an error code, a
     * length and the value. Example: count 1 and an item 02 00 04 r0 r1 r2 r3 at index 14 give a
     * 4-byte random value, and the cursor moves from 17 to 21.
     */
    fun setPairInfo(PIID: Int, dataValueArray: ByteArray) {
        if (dataValueArray.size <= 13) {
            return
        }
        val count = ScreenUtils.getValue(dataValueArray[13], 0)
        var cursor = 14
        val find =
            DbHelper.instance.bindEquipmentInfoDao?.queryDevice(macAddress)
        for (i in 0 until count) {
            // Stops once fewer than three header bytes remain or the value would run past the
            // frame, so a short or truncated frame ends parsing early without an error.
            if (cursor + 3 > dataValueArray.size) {
                break
            }
            val itemPIID = ScreenUtils.getValue(dataValueArray[cursor], 0)
            cursor++
            val errorCode = ScreenUtils.getValue(dataValueArray[cursor], 0)
            cursor++
            var length = ScreenUtils.getValue(dataValueArray[cursor], 0)
            cursor++
            if (length < 0 || cursor + length > dataValueArray.size) {
                break
            }
            val value = ByteArray(length)
            System.arraycopy(dataValueArray, cursor, value, 0, length)
            when (itemPIID) {
                1 -> {
                    val dataValue = getDataValue(dataValueArray, cursor, length)
                }
                // Item 2 carries the device's random number, which is hashed with the MAC address.
                // For event 1 only that hash is sent back; any other event also requires a stored
                // pair token.
                2 -> {
                    val randomPair = getPairHash(macAddress, value)
                    if (PIID == 1) {
                        info(TAG, "setPairInfo: " + toHex(setPairAnswer(randomPair)))
                        writeData(setPairAnswer(randomPair))
                    } else {
                        // The token stored in MMKV for this MAC address is the default. A
                        // non-empty server token on the database record replaces it, while a null
                        // or empty server token keeps the local one. When no token is found at
                        // all, nothing is sent.
                        val userDataMMkv = getUserDataMMkv()
                        userDataMMkv?.also {
                            val savePairToken =
                                userDataMMkv.decodeBytes("KEY_C300I_PAIR_TOKEN" + macAddress)
                            info(
                                TAG,
                                "setPairInfo:本地token " + if (savePairToken == null) null else toHex(
                                    savePairToken
                                )
                            )
                            var result = savePairToken
                            val pairToken = find?.pairToken

                            // a server-side token takes precedence unless it is an empty string
                            if (find != null && (pairToken == null || pairToken.isNotEmpty())) {
                                info(TAG, "setPairInfo:后台token $pairToken")
                                if (pairToken != null) {
                                    result = getHexData(pairToken)
                                }
                            }
                            info(
                                TAG,
                                "setPairInfo: " +
                                        (if (result == null) null else toHex(result)) +
                                        " 随机数" + toHex(value)
                            )
                            result?.also {
                                val pairAnswer = setPairAnswerFun(randomPair, it)
                                info(TAG, "setPairInfo: " + toHex(pairAnswer))
                                writeData(pairAnswer)
                            }
                            // The token chosen for the answer is uploaded as hex with spaces
                            // removed, so the server copy matches what was sent to the device.
                            if (find != null) {
                                result?.also {
                                    updateTokenToService(find.equipmentId, toHex(it).replace(" ", ""))
                                }
                            }
                        }
                    }
                }
                // Item 4 is a token issued by the device. It is saved in MMKV under the per-MAC
                // key first, then uploaded when the device has a database record.
                4 -> {
                    info(TAG, "setPairInfo:上传后台token " + toHex(value))
                    getUserDataMMkv()?.apply {
                        encode("KEY_C300I_PAIR_TOKEN" + macAddress, value)
                        find?.apply {
                            updateTokenToService(find.equipmentId, toHex(value).replace(" ", ""))
                        }
                    }
                }
            }
            // The cursor skips the value for every item type, including types that are not
            // handled, so the next item is found correctly.
            cursor += length
        }
    }

    /**
     * Throws through !! when no main user is stored. The upload runs on GlobalScope's default
     * dispatcher, and its result is neither checked nor retried.
     */
    fun updateTokenToService(equipmentId: Int, tokenValue: String) {
        val mainUser = DbHelper.instance.mainUser!!
        val token = mainUser.token
        val userId = mainUser.userId
        GlobalScope.launch {
            var updatePairToken = "PAIR_TOKEN"
            val executeHttp = BaseRepository().executeHttp {
                RetrofitUtils.api.updateUserEquipmentConfig(
                    UpdateUserEquipmentConfig(
                        token!!,
                        userId,
                        equipmentId,
                        updatePairToken,
                        tokenValue
                    )
                )
            }
        }
    }

    /**
     * Routes a decoded property report to the handler for its service. Pairing reports are
     * accepted but change no state, and unknown SIIDs are ignored.
     */
    fun onData(notifyData: C300_NOTIFY_DATA) {
        when (notifyData.SIID) {
            C300SIID.SIID_DEVICE_INFO.siidValue -> showDeviceInfo(notifyData)
            C300SIID.SIID_Vibration_Massage_Waist.siidValue -> showMassageData(notifyData)
            C300SIID.SIID_Airbag_Waist.siidValue -> showAirBagData(notifyData)
            C300SIID.SIID_Ambient_Light.siidValue -> showAmbientLightData(notifyData)
            C300SIID.SIID_Heating_Waist.siidValue -> showHeatingData(notifyData)
            C300SIID.SIID_Sedentary_Reminder.siidValue -> showSedentaryData(notifyData)
            C300SIID.SIID_PAIR.siidValue -> {}
            C300SIID.SIID_LINK.siidValue -> showSceneData(notifyData)
        }
    }

    private fun showAirBagData(data: C300_NOTIFY_DATA) {
        when (data.PIID) {
            3 -> {
                data.data?.also {
                    info(TAG, "showAirBagData: 气囊" + it)
                }
            }
            4 -> {
                data.data?.also {
                    waistSupportEnable = it as Boolean;
                }
            }
        }
    }

    fun showSceneData(data: C300_NOTIFY_DATA) {
        when (data.PIID) {
            1 -> {
                data.data?.also {
                    scenMode = it as Int;
                    info(TAG, "showSceneDataDevice: ${scenMode}")
                }
            }
            2 -> {
                data.data?.also {
                    cutDownTime = it as Int;
                }
            }
            3 -> {
                data.data?.also {
                    isSceneEnable = it as Boolean;
                    info(TAG, "showSceneData: 场景模式开关 " + it)
                }
            }
        }
    }

    /**
     * PIIDs 1 and 4 read their value from data.data, while PIID 3 copies the colour bytes straight
     * from the raw frame instead of the decoded value.
     */
    private fun showAmbientLightData(data: C300_NOTIFY_DATA) {
        when (data.PIID) {
            1 -> {
                data.dataValueArray?.also {
                    lightEnable = data.data as Boolean;
                }
            }
            3 -> {
                data.dataValueArray?.also {
                    // Bytes 8 to 11 are the value position of an SIID 4 report with the PIID at
                    // index 4, so a 4-byte colour fills hsvArray exactly.
                    if (it.size >= 12) {
                        hsvArray[0] = it[8];
                        hsvArray[1] = it[9];
                        hsvArray[2] = it[10];
                        hsvArray[3] = it[11];
                        info(TAG, "showAmbientLightData: " + toHex(hsvArray))
                    }
                }
            }
            4 -> {
                data.dataValueArray?.also {
                    lightMode = data.data as Int;
                }
            }
        }
    }

    private fun showSedentaryData(data: C300_NOTIFY_DATA) {
        when (data.PIID) {
            1 -> {
                data.data?.also {
                    sitReminderEnable = it as Boolean;
                }
            }
            2 -> {
                data.data?.also {
                    sitReminderTime = it as Int;
                }
            }
            14 -> {
                data.data?.also {
                    sitReminderMode = it as Int;
                }
            }
            15 -> {
                data.data?.also {
                    info(TAG, "showSedentaryData:今日久坐 $it")
                    todaySitTime = it as Int;
                }
            }
        }
    }

    /**
     * Scene modes below 0x13 always allow 15. Otherwise the limit starts at 10 and rises to the
     * longer of the heating and massage limits that are enabled, and it is 15 when neither is
     * enabled. Example: heating on with 20 and massage off gives 20; both on with limits of 5 and
     * 8 gives 10.
     */
    fun getModeMaxTime(): Int {
        if (scenMode < 0x13) {
            return 15;
        }
        var maxTime = 10
        if (heatingEnable) {
            maxTime = Integer.max(maxTime, modeHeatMaxTime)
        }
        if (massageEnable) {
            maxTime = Integer.max(maxTime, modeMassageMaxTime)
        }
        if (!heatingEnable && !massageEnable) {
            maxTime = 15;
        }
        info(TAG, "getModeMaxTime: " + modeHeatMaxTime + " " + modeMassageMaxTime)
        return maxTime;
    }

    var modeHeatMaxTime = 0;
    var cutDownTime = 0
        private set
    var todaySitTime = 0
        private set
    fun showHeatingData(data: C300_NOTIFY_DATA) {
        when (data.PIID) {
            1 -> data.data?.also {
                heatingEnable = it as Boolean;
            }
            2 -> data.data?.also {
                modeHeatMaxTime = it as Int;
            }
            6 -> data.data?.also {
                info(TAG, "showHeatingData:今日热敷 $it")
                todayHeatingTime = it as Int;
            }
        }
    }

    var modeMassageMaxTime = 0;
    var sitReminderMode = 1
        private set
    var todayHeatingTime = 0
        private set
    var todayMassageTime = 0
        private set

    fun showMassageData(data: C300_NOTIFY_DATA) {
        when (data.PIID) {
            1 -> data.data?.also {
                massageEnable = it as Boolean;
            }
            5 -> data.data?.also {
                info(TAG, "showMassageData: 按摩时间 $it")
                modeMassageMaxTime = it as Int;
            }
            7 -> data.data?.also {
                info(TAG, "showMassageData:今日按摩 $it")
                todayMassageTime = it as Int;
            }
            14 -> data.data?.also {
                massageComfortLevel = it as Int;
            }
        }
    }

    /**
     * The version query runs on the IO dispatcher. Only a successful result with content is posted
     * on RxBus as NOTIFY_OTA_DATA JSON and stored in the flow, both on the main dispatcher. Any
     * exception is logged and ends the check.
     */
    fun checkDeviceVersion(version: String) {
        GlobalScope.launch {
            try {
                val deviceVer = withContext(Dispatchers.IO) {
                    queryDeviceVersion(version)
                }
                if (deviceVer != null && deviceVer.isSuccess && deviceVer.content != null) {
                    deviceVer.content?.also {
                        val data = ActionData()
                        data.data = it.toJson()
                        data.action = "NOTIFY_OTA_DATA"
                        withContext(Dispatchers.Main) {
                            RxBus.getInstance().post(data)
                            _appVersionFlow.value = deviceVer.content
                        }
                    }
                }
                info(TAG, "showDeviceInfo: $deviceVer")
            } catch (e: Exception) {
                e.printStackTrace()
                info(TAG, "checkDeviceVersion error: " + e.message)
            }
        }
    }

    /**
     * Returns null when the device has no database record. The user ID and token come from the
     * login bean in the default MMKV instance, and without that bean the query is sent without
     * them.
     */
    suspend fun queryDeviceVersion(deviceVersion: String): NetResultData<AppVersionResult>? {
        val find =
            DbHelper.instance.bindEquipmentInfoDao?.queryDevice(macAddress)
        find?.let {
            val equipmentId = it.equipmentId
            val deviceVersionQuery = DeviceVersionQuery(deviceVersion, equipmentId)
            val userTokenBean = MMKV.defaultMMKV()
                .decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
            userTokenBean?.also {
                deviceVersionQuery.userId = it.userId
                deviceVersionQuery.token = it.token
            }
            return RetrofitUtils.api.deviceUpdateCheck(deviceVersionQuery)
        }
        return null;
    }

    /**
     * A firmware version report (PIID 3) saves the version and starts an update check, so every
     * version report triggers a fresh network query.
     */
    fun showDeviceInfo(notifyData: C300_NOTIFY_DATA) {
        when (notifyData.PIID) {
            3 -> notifyData.data?.also {
                val dataValueStr = it as String
                deviceVersion = dataValueStr
                updateDeviceVersion(dataValueStr);
                //检查更新
                checkDeviceVersion(dataValueStr)
            }

            5 -> {
                //获取电量
                notifyData.data?.also {
                    batteryLevel = it as Int;
                    info(TAG, "showDeviceInfo:batteryLevel" + notifyData.funCode + " " + batteryLevel)
                    // isNeedShowCharge is only ever set to true here, when the battery level is
                    // above 1; this method never clears it.
                    if (batteryLevel > 1) {
                        isNeedShowCharge = true;
                    }
                }
            }
            13 ->{
                notifyData.data?.also {
                    productKey = it as String
                }
            }
            14 -> {
                //是否充电
                notifyData.data?.also {
                    isCharge = it as Boolean;
                }
            }
            16 -> {
                //蜂鸣器设置
                notifyData.data?.also {
                    soundLevel = it as Int;
                    isCouldSendMode = true;
                }
            }
        }
    }

    /**
     * Each byte in the range is passed to ScreenUtils.getValue along with its position i, and the
     * results are added up. How the bytes are weighted and in which order depends entirely on that
     * helper.
     */
    fun getDataValue(value: ByteArray, cursor: Int, dataLength: Int): Int {
        var myValue = 0;
        for (i in 0 until dataLength) {
            myValue += ScreenUtils.getValue(value[cursor + i], i)
        }
        return myValue
    }
}
