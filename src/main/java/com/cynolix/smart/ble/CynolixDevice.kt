/*
 * Manages one Bluetooth LE peripheral, identified by its MAC address, through RxAndroidBle:
 * connecting and reconnecting, a queue of outgoing commands, notification handling, and unbinding
 * from the server. connectDevice(Boolean) first disposes old subscriptions, then rebuilds
 * bleDevice, the state listener and a shared connection observable, and either scans first or
 * connects directly. A direct connect runs discoverServices, then doOnNextConnect (priority and
 * MTU), then setNotify, which enables writes, queues device-info commands and checks for a pending
 * unbind. Outgoing packets wait in queues, and each incoming notification releases the next one,
 * so commands go out one reply at a time. Every subscription lives in connectionDisposable, and
 * the state listener reconnects on its own unless isManualDisconnect is set.
 */
package com.cynolix.smart.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.jakewharton.rx.ReplayingShare
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanSettings
import com.tencent.mmkv.MMKV
import com.cynolix.smart.app.CommonApp
import com.cynolix.smart.database.DbHelper
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.DeviceConnectAction
import com.cynolix.smart.entiy.ProBean
import com.cynolix.smart.entiy.ProParam
import com.cynolix.smart.entiy.UnBindDeviceBean
import com.cynolix.smart.entiy.UnbindEquipmentIdList
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.entiy.gson
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.LiveDataBus
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getAesIv
import com.cynolix.smart.utils.getBatteryLevel
import com.cynolix.smart.utils.getBindDeviceInfo
import com.cynolix.smart.utils.getEnvTemperature
import com.cynolix.smart.utils.getFormatTimeString
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.isEmailAccount
import com.cynolix.smart.utils.setDeviceLanguage
import com.cynolix.smart.utils.setTempUnit
import com.cynolix.smart.utils.setTempZone
import com.cynolix.smart.utils.setWeightUnit
import com.cynolix.smart.utils.toHex
import com.cynolix.smart.utils.unBindUser
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.LinkedList
import java.util.Queue
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.Unit

open class CynolixDevice(val macAddress:String) {
    private val TAG = CynolixDevice::class.java.simpleName
    lateinit var bleDevice: RxBleDevice
    /**
     * Rebuilt on every connectDevice(Boolean); every pipeline here subscribes to this one shared
     * link. It is lateinit, so using it before that call throws.
     */
    lateinit var connectionObservable: Observable<RxBleConnection>
    /**
     * Notifications are set up on this characteristic.
     */
    var characteristicUuidNotify: UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    /**
     * writeData and writeLongData write to this characteristic.
     */
    var characteristicUuidData: UUID = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
    /**
     * Emitting here ends establishConnection through takeUntil, which closes the link for every
     * subscriber.
     */
    private val disconnectTriggerSubject = PublishSubject.create<Unit>()
     /**
      * Holds every subscription this class makes. unBindDevice calls clear(), which disposes them
      * but leaves the container usable for later adds.
      */
     val connectionDisposable = CompositeDisposable()
    var productKey:String? = null
    var soundLevel: Int = 0
    var batteryLevel:Int = -1
    var isCharge = false
    private var isClearDevice: Boolean = false;
    private var scanSubscription: Disposable? = null

    /**
     * The default, kept unless getDeviceInfo finds a stored spu for this MAC.
     */
    var deviceType: String = "C05A01A01"

    /**
     * When true, a DISCONNECTED state does not start a reconnect. Any CONNECTED state resets it to
     * false.
     */
    var isManualDisconnect: Boolean = false
    /**
     * Gates nextQueue, writeData and writeLongData. It is set once notification setup completes
     * and cleared on every disconnect.
     */
    var isNotifyEnable: Boolean = false
    var isBindSuccess: Boolean = false
    /**蓝牙是否还在重新启动 */
    private var isBleReStart: Boolean = false
    var deviceVersion: String? = null

    /**
     * Runs after notifications are enabled. It reads this user's pending-unbind ids, stored as
     * JSON in MMKV, and compares each one with this device's stored equipmentId. On each match it
     * queues an unbind command and, 600 ms later, unbinds on the server.
     */
    fun verDevice(){
        val mainUser =DbHelper.instance.mainUser
        if (mainUser !=null){
            val userId = mainUser.userId
            val unBindStr = MMKV.mmkvWithID(userId.toString())?.decodeString("KEY_UnbindEquipmentIdList",null)
            info(TAG, "verDevice: $unBindStr ${userId}")
            if (unBindStr !=null){
               val unBindList = gson(true).fromJson<UnbindEquipmentIdList>(unBindStr, object : TypeToken<UnbindEquipmentIdList>() {}.type)
                if (unBindList !=null){
                 val currentDevice =   DbHelper.instance.bindEquipmentInfoDao?.queryDevice(macAddress)
                    if (currentDevice !=null){
                        val bindId = currentDevice.equipmentId
                        for (id in unBindList.unbindEquipmentIdList ?: emptyList()){
                            if (id.toInt() == bindId){
                                // The unbind packet goes to the tail of the queue, behind the info
                                // commands getDeviceInfo has just queued, so the nextQueue below
                                // sends whatever is at the head.
                                offerValue(unBindUser(userId))
                                nextQueue()
                                // unBindDeviceToService clears every subscription. Without this
                                // delay, writes still in flight would be cancelled before they go
                                // out.
                                Observable.timer(600, TimeUnit.MILLISECONDS).subscribe {
                                    unBindDeviceToService(currentDevice,bindId)
                                }

                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * autoConnect is false, so this is a direct connection attempt. ReplayingShare lets every
     * subscriber share one connection and replays the latest one to late subscribers. The link
     * closes when the trigger fires or when all subscribers are disposed.
     */
    private fun prepareConnectionObservable(): Observable<RxBleConnection> =
        bleDevice.establishConnection(false)
            .takeUntil(disconnectTriggerSubject)
            .compose(ReplayingShare.instance())

    private var rxBleClient: RxBleClient? = null
    var isNeedShowCharge:Boolean = true
    /**
     * Each device instance creates its own client from the application context.
     */
    init {
        rxBleClient = RxBleClient.create(CommonApp.intance);
    }
    /**
     * Completes every chain built on connectionObservable, which drops the GATT link and leads to
     * a DISCONNECTED state.
     */
    protected fun triggerDisconnect() = disconnectTriggerSubject.onNext(Unit)

      /**
       * Checks the device passed in. The no-argument overload guards the lateinit field before
       * calling this one.
       */
      internal fun isConnected(device: RxBleDevice): Boolean {
          return   device.connectionState == RxBleConnection.RxBleConnectionState.CONNECTED
    }
    /**
     * Calling unBindDevice first keeps a repeated call from subscribing twice. Without a stored
     * login token the method returns before anything is rebuilt. Both a reconnect and a Bluetooth
     * restart go through scanToReconnect; otherwise it connects directly.
     */
    fun connectDevice(isReconnect:Boolean){
        info(TAG, "connectDevice: $isReconnect")

        unBindDevice()
        val userToken = MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        if (userToken ==null){
            info(TAG, "connectDevice: userToken null")
            return
        }
        bleDevice = rxBleClient!!.getBleDevice(macAddress)
        // Registered before any connection attempt, so CONNECTING and CONNECTED transitions are
        // also posted.
        listenerDeviceState()
        connectionObservable = prepareConnectionObservable()

        if (isReconnect){
           scanToReconnect()
            return
        }
        if (isBleReStart) {
            scanToReconnect()
            return
        }
        connectDevice()
    }

    /**
     * Acts only when connected. The manual flag is set before the trigger, so the DISCONNECTED
     * callback that follows does not reconnect.
     */
    fun disConnect(){
        if (isConnected()){
            isManualDisconnect = true
            triggerDisconnect()
        }

    }

    /**
     * Only disposes local subscriptions and any running scan; it makes no server call. Because the
     * state listener is disposed too, no automatic reconnect follows.
     */
    fun unBindDevice(){

        if (connectionDisposable != null && !connectionDisposable.isDisposed)
        connectionDisposable.clear()
        if (scanSubscription != null && !scanSubscription!!.isDisposed)
            scanSubscription!!.dispose()

        info(TAG, "unBindDevice: ")
    }

    /**
     * Disposing every subscriber of the shared connection also releases the link, and the manual
     * flag blocks any reconnect.
     */
    fun clearDevice() {
        isClearDevice = true
        isManualDisconnect = true
        unBindDevice()
    }


    /**
     * Posts every state, as text plus the MAC, to Notify_ConnectedState. Example: the device goes
     * out of range with Bluetooth on, so the client is READY and the manual flag is false, which
     * calls connectDevice(true) and scans for up to 30 s. With Bluetooth off, only isBleReStart is
     * set, and the scan waits for a later connectDevice call.
     */
    fun listenerDeviceState(){
        info(TAG,"listenerDeviceState: $bleDevice")
        val disposable = bleDevice.observeConnectionStateChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { it ->
                val mac = macAddress
                info(TAG, "listenerDeviceState device:$it $mac ${it.ordinal}")
                val deviceConnect = DeviceConnectAction()
                deviceConnect.state = it.toString()
                deviceConnect.macAddress = mac
                LiveDataBus.get().with("Notify_ConnectedState").postValue(deviceConnect)
                if (it == RxBleConnection.RxBleConnectionState.DISCONNECTED){
                       val state = rxBleClient!!.state
                    isNotifyEnable = false
                    val isManual = isManualDisconnect
                        info(TAG, "listenerDeviceState: $state isManualDisconnect $isManual")
                    if (state == RxBleClient.State.BLUETOOTH_NOT_ENABLED){
                        isBleReStart = true
                    }
                    if (state == RxBleClient.State.READY && !isManual){
                        info(TAG, "listenerDeviceState: connectDevice")
                        // This call clears connectionDisposable, which disposes this very
                        // listener, and then registers a fresh one.
                        connectDevice(true)
                    }
                }else if (it == RxBleConnection.RxBleConnectionState.CONNECTED){
                    isManualDisconnect = false
                }

            }
        connectionDisposable.add(disposable)

    }

    /**
     * Only enqueues, with no connection check and no send.
     */
    fun offerValue(value: ByteArray) {
        queues.offer(value)
    }

    /**
     * Commands are dropped, not held, while disconnected. The list must not be null. After
     * queueing, the head is sent at once.
     */
    open fun offerValue(list: List<ByteArray>?) {
        if (!isConnected())
            return
        queues.addAll(list!!)
        info(TAG, "offerValue:nextQueue ")
        nextQueue()
    }

   fun getD07DeviceInfo() {


    }

    /**
     * Uses the stored bind record's spu as deviceType when present. "C05A02A02" goes to
     * getD07DeviceInfo; every other value, including the default, goes to getT6DeviceInfo.
     */
    open fun getDeviceInfo() {

        val bindEquipmentInfoDao = DbHelper.instance.bindEquipmentInfoDao
         val bindInfo = bindEquipmentInfoDao?.queryDevice(macAddress)
            if (bindInfo !=null){
                val spu = bindInfo.spu
                if (spu !=null){
                    deviceType = spu
                }
            }
        info(TAG, "getDeviceInfo: $deviceType")
     if (deviceType == "C05A02A02"){
            getD07DeviceInfo()
     }else if (deviceType == "C05A01A01"){
         getT6DeviceInfo()
     }else{
         getT6DeviceInfo()
     }
        info(TAG, "getDeviceInfo: $bindInfo")

    }

    /**
     * Applies only when isEmailAccount is true. Language, temperature unit and weight unit are
     * added only when stored, with -1 meaning not stored.
     */
    fun writeOverSeaData(list:ArrayList<ByteArray>){
        if (isEmailAccount()){
            val lanCode =MMKV.defaultMMKV().decodeString("KEY_LanguageCode")
            if (lanCode !=null) {
                list.add(setDeviceLanguage(lanCode))
            }
            val tempUnit =MMKV.defaultMMKV().decodeInt("KEY_UNIT_TEMP",-1)
            val measureUnit = MMKV.defaultMMKV().decodeInt("KEY_UNIT_MEASURE",-1)
            if (tempUnit!=-1) {
                list.add(setTempUnit(tempUnit))
            }
            if (measureUnit!=-1) {
                list.add(setWeightUnit(measureUnit))
            }
            val timeZone = TimeZone.getDefault()
            timeZone?.let {
                try {
                    // Integer division gives whole hours from the raw offset, which excludes
                    // daylight saving. For example, 19,800,000 ms gives 5 and -28,800,000 ms gives
                    // -8. An exception here skips only the time-zone command.
                    list.add(setTempZone(it.rawOffset / (60 * 60 * 1000)))
                } catch (e: java.lang.Exception) {

                }
            }
        }
    }

    /**
     * The AES IV packet is queued first, then bind info, temperature, battery, and any account
     * settings. They are all sent one per notification through offerValue(list).
     */
    fun getT6DeviceInfo(){
        val dataList = ArrayList<ByteArray>()
            dataList.add(getAesIv())
            dataList.add(getBindDeviceInfo())
            dataList.add(getEnvTemperature())
            dataList.add(getBatteryLevel())
        writeOverSeaData(dataList)
        offerValue(dataList)
    }

    fun saveBtLog(value: ByteArray) {
        saveBTlog(toHex(value), "Notify")
    }

    /**
     * setupNotification emits once, when the subscription is ready, so the doOnNext block runs
     * once per connection. Every packet after that is logged, releases the next queued command, is
     * parsed, and is posted to Notify_Data. Any error triggers a disconnect, so the listener can
     * reconnect if the disconnect was not manual.
     */
    open fun setNotify(){
        val disposable = connectionObservable
            .flatMap { rxBleConnection -> rxBleConnection.setupNotification(characteristicUuidNotify) }
            .doOnNext { queues.clear()
                    isNotifyEnable = true
                info(TAG, "setNotify: connectionObservable ")


                    getDeviceInfo()
                LiveDataBus.get().with("Notify_ENABLE").postValue(macAddress)
                verDevice()
            }
            .flatMap { notificationObservable -> notificationObservable }
            .subscribe({  bytes: ByteArray ->
                info(TAG, "$macAddress setNotify: ${toHex(bytes)}")
                saveBtLog(bytes)

                val actionData = ActionData()
                actionData.value = bytes
                actionData.address = macAddress
                // Each notification is taken as the reply that frees the link, so the queue
                // advances only when a notification arrives.
                nextQueue()
                resloveData(bytes, macAddress)
                LiveDataBus.get().with("Notify_Data").postValue(actionData)
            }, {
                info(TAG, "setNotify error: $it")
                triggerDisconnect()
            })
        connectionDisposable.add(disposable)
    }
    /**
     * FIFO of pending command packets, filled by offerValue and drained one at a time by
     * nextQueue.
     */
    val queues: Queue<ByteArray> = LinkedList()
    /**
     * Does nothing until notifications are enabled. poll removes the head and returns null on an
     * empty queue.
     */
    open fun nextQueue(){
        info(TAG,"nextQueue: $isNotifyEnable")
        if (isNotifyEnable) {
            val bytes = queues.poll()
            if (bytes!=null){
                writeData(bytes)
            }
        }
}
    /**
     * Holds the negotiated MTU once requestMtu succeeds; it is 20 before that.
     */
    private var mtuSize = 20
    /**
     * Asks for an MTU of 500 and starts setNotify once the negotiated value arrives, so
     * notification setup waits for the MTU exchange. If the request fails, the error handler does
     * nothing and setNotify is not reached on this connection.
     */
    fun requestMtu(){
        val disposable = connectionObservable
            .flatMapSingle { rxBleConnection -> rxBleConnection.requestMtu(500)}
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                setNotify()
            }.doFinally {

            }
            .subscribe({ mtu ->
                mtuSize = mtu
                info(TAG,"requestMtu: $mtu")

            }
                ,{//onError

                })

        connectionDisposable.add(disposable)
    }

    /**
     * Requests high connection priority with a 1 s delay on the io scheduler. Independently, it
     * starts the MTU chain, and both share the same connection.
     */
    open fun doOnNextConnect(){
            val disposable = connectionObservable
            .flatMapCompletable { rxBleConnection ->
                rxBleConnection
                    .requestConnectionPriority(
                        BluetoothGatt.CONNECTION_PRIORITY_HIGH,
                        1,
                        TimeUnit.SECONDS
                    )
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                info(TAG,"initC: ")
            } , {
                it.printStackTrace()
                info(TAG,"initC: $Unit")
            })
        connectionDisposable.add(disposable)
        requestMtu()
}

    /**
     * Subscribing here is what opens the shared link. After service discovery it hands off to
     * doOnNextConnect. Failures are left to the state listener.
     */
    open fun connectDevice(){
        info(TAG,"startConnectDevice: ")
        val disposable = connectionObservable
            .flatMapSingle { rxBleConnection -> rxBleConnection.discoverServices() }
            .doOnNext {  }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {  }
            .subscribe(
                {
                    // Action onNext
                    info(this.javaClass.simpleName,"Hey, connection has been established!")

                    doOnNextConnect()

                },
                {
                },
                {

                })

        connectionDisposable.add(disposable)
    }

    /**
     * Does nothing for an empty MAC or while a scan is already running. The scan is filtered by
     * MAC and stops after 30 s. Whether it finds the device, fails, or runs out of time, a connect
     * attempt follows.
     */
    fun scanToReconnect(){
        if (TextUtils.isEmpty(macAddress)) {
            return
        }
        if (scanSubscription != null && !scanSubscription!!.isDisposed) return

        info(TAG,"scanToReconnect deviceAddress: $macAddress")
        val scanFilter = ScanFilter.Builder().setDeviceAddress(macAddress).build()
        val scanModeType = if (isBleReStart) ScanSettings.SCAN_MODE_LOW_LATENCY else ScanSettings.SCAN_MODE_BALANCED
        scanSubscription =rxBleClient?.scanBleDevices(
            ScanSettings.Builder()
                .setScanMode(scanModeType)
                .build(),
            scanFilter
        )?.filter { it.bleDevice.macAddress == macAddress }
            ?.take(30, TimeUnit.SECONDS)
            ?.subscribe({ result ->
                info(TAG, "scanToReconnect result: $macAddress")
                // For instances other than Xd1ProDevice, a result is used only if its scan record
                // exists and ScreenUtils.getValue(byte at index 6, 0) equals 1; otherwise the scan
                // keeps running.
                if (this !is Xd1ProDevice ) {
                    val scanRecord = result.scanRecord.bytes
                    if (scanRecord == null || ScreenUtils.getValue(scanRecord[6], 0).toInt() != 1) {
                        return@subscribe
                    }
                }
                if (result.bleDevice.macAddress == macAddress) {
                    isBleReStart = false
                    // Disposing here ends the scan before take completes, so the completion
                    // handler does not also call connectDevice.
                    scanSubscription?.dispose()
                    if (::connectionObservable.isInitialized)
                        connectDevice()
                }
            }, {
                info(TAG, "scanToReconnect error: $it")
                connectDevice()
            }, {
                info(TAG, "scanToReconnect: commopte")
                connectDevice()
            })
    }
    /**
     * Does nothing unless this MAC has a bind record. It posts the version as a property of that
     * equipment id, with the current time, on GlobalScope's IO dispatcher, not tied to any
     * lifecycle. A null mainUser sends a null token and user id. The result is only logged.
     */
    fun updateDeviceVersion(version:String){
        var mainUser = DbHelper.instance.mainUser;
        val queryDevice = DbHelper.instance.bindEquipmentInfoDao?.queryDevice(macAddress)
        if (queryDevice !=null) {
            val bindId = queryDevice.equipmentId
            GlobalScope.launch(Dispatchers.IO) {
                val result = BaseRepository().executeHttp {
                    val proBean = ProBean(mainUser?.token, mainUser?.userId)
                    proBean.setParams(arrayListOf(ProParam(bindId, 1, 3, System.currentTimeMillis(), version)))
                    RetrofitUtils.api.setProperty(proBean)
                }
                if (result != null) {
                    if (result.isSuccess){
                        info(TAG, "updateDeviceVersion: ")
                    }
                }

            }

        }

    }

    /**
     * Silently drops the packet when disconnected or when notifications are off. firstOrError
     * takes the current connection once, so the chain ends after one write. The written bytes are
     * logged and errors are ignored.
     */
    open fun writeData(value: ByteArray){
        info(TAG, "$macAddress writeData: ${toHex(value)} ")
            if (!isConnected() || !isNotifyEnable)
                return

            if (isConnected(bleDevice)) {

        val disposable = connectionObservable
                    .firstOrError()
                    .flatMap { rxBleConnection ->
                        getEncWriteData(value)?.let {
                            rxBleConnection.writeCharacteristic(
                                characteristicUuidData,
                                it
                            )
                        }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ bytes ->
                        saveBTlog(toHex(bytes), "Write")

                    }, {
                    })
        connectionDisposable.add(disposable)
                }
}


    /**
     * Indexes value[9], so the packet must hold at least ten bytes. The bytes are returned
     * unchanged.
     */
    fun getEncWriteData(value: ByteArray): ByteArray? {
        ScreenUtils.getValue(value[9], 0)

        return value
    }




    /**
     * The formatted timestamp is split at the space. The date part goes as the second argument,
     * and the time leads the entry, followed by the MAC, the type, a newline and the text.
     */
    fun saveBTlog(text: String,type: String){
        val tsTime1 = getFormatTimeString(Date(),"yyyy-MM-dd HH:mm:ss").split(" ")
        ScreenUtils.saveBTLog(CommonApp.intance,tsTime1[0],tsTime1[1]+" "+macAddress+" "+type + " \n" + text)
    }

    /**
     * Uses RxAndroidBle's long-write builder, which splits value into several writes. It is bound
     * to the whole connection stream, not the first emission, so the subscription lasts until the
     * link ends.
     */
    open fun writeLongData(value: ByteArray){
        info(TAG, "$macAddress writeLongData: ${toHex(value)} ")
            if (!isConnected() || !isNotifyEnable)
                return
            if (isConnected(bleDevice)) {
                val disposable = connectionObservable
                    .flatMap { rxBleConnection ->
                        rxBleConnection.createNewLongWriteBuilder().setBytes(value).setCharacteristicUuid(characteristicUuidData).build() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ bytes ->
                        info(TAG, "$macAddress writeData Success: ${toHex(bytes)} ")

                    }, {
                    })
                connectionDisposable.add(disposable)
            }
    }

/**
 * Stays false until connectDevice(Boolean) has assigned bleDevice.
 */
fun isConnected(): Boolean {
        if (!this::bleDevice.isInitialized){
            return false
        }
    return isConnected(bleDevice)
}
    //解绑设备并切换当前设备
    fun unBindDeviceToService(bindDevice:BindDeviceResultBean,equipmentId:Int){
        // The manual flag plus disposing the subscriptions keeps this device from reconnecting
        // during the unbind.
        isManualDisconnect = true
        unBindDevice()
        val actionData = ActionData()
        actionData.action = "Notify_CLEARDEVICE"
        actionData.data = bindDevice.macAddress
        // Tells RxBus listeners which MAC is being cleared before the server call.
        RxBus.getInstance().post(actionData)


        val loginResult =  MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        GlobalScope.launch(Dispatchers.Main) {
            // Throws if no login result is stored. Only a non-null response goes on to update
            // local records.
            val dis = BaseRepository().executeHttp { RetrofitUtils.api.unBindEquipment(UnBindDeviceBean(bindDevice.equipmentId, true, loginResult!!.token, loginResult.userId))
            }
            if (dis !=null){
                changeCurrentDevice(bindDevice.macAddress!!,equipmentId)

            }

        }

    }
    /**
     * The old record is read before deletion so its isCurrentDevice flag survives. If it was
     * current, the most recently bound remaining device becomes current. Example: remaining
     * bindTime values 100 and 250 select 250. With no devices left, none is marked current.
     */
    fun changeCurrentDevice(macAddress: String, equipmentId:Int) {
        val oldBindDevice = DbHelper.instance.bindEquipmentInfoDao?.queryDevice(equipmentId)


        val newDevice = BleDeviceOperation.instance.deviceMap[macAddress]

            if (newDevice != null){

                BleDeviceOperation.instance.deviceMap.remove(newDevice.macAddress)
                // Removes the system pairing as well as the in-memory entry for that MAC.
                removeBond(newDevice.macAddress)

            }
        DbHelper.instance.bindEquipmentInfoDao?.deleteDevice(equipmentId)
        if (oldBindDevice !=null&& oldBindDevice.isCurrentDevice){
            val bindDevices = DbHelper.instance.bindEquipmentInfoDao?.loadAllBindDevices()
            bindDevices?.let {
                if (bindDevices.isNotEmpty()){
                    val bindInfo = bindDevices.sortedByDescending { it.bindTime }[0]
                    bindInfo.isCurrentDevice = true
                    DbHelper.instance.bindEquipmentInfoDao?.updateDevice(bindInfo)
                }
            }

        }
    }


    /**
     * Calls BluetoothDevice's removeBond through reflection. getRemoteDevice throws
     * IllegalArgumentException for a malformed address, and getMethod throws NoSuchMethodException
     * if the method is absent.
     */
    fun removeBond(mac:String?){
        if (!TextUtils.isEmpty(mac)){
            val adapter = BluetoothAdapter.getDefaultAdapter()
            val device =   adapter.getRemoteDevice(mac)
            if (device!=null){
                val m = BluetoothDevice::class.java.getMethod("removeBond")
                m.invoke(device)

            }


        }



    }

}
