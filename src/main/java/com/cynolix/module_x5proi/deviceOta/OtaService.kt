/*
 * Bound Android service that runs a multi-step Telink GATT firmware update for one bound device
 * and answers the pairing handshake that comes before it. Clients reach the instance through
 * OtaBinder. A pairing-success notification in CONN_CB.onNotify starts otaWithSalveId at
 * otaIdPosition. Each success status in OTA_CB advances that index, adds the finished file's
 * length to sendOtaFileLength and starts the next slave, until the sum equals totalOtaSize and
 * otaSuccess reports completion. The shared otaStart flag, set by the started status, makes a
 * dropped link reconnect and makes a flow timeout force a disconnect.
 */
package com.cynolix.module_x5proi.deviceOta

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.text.TextUtils
import com.telink.ota.ble.GattConnection
import com.telink.ota.ble.OtaController
import com.telink.ota.foundation.OtaProtocol
import com.telink.ota.foundation.OtaSetting
import com.tencent.mmkv.MMKV
import com.cynolix.smart.ble.C300SIID
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.getPairHash
import com.cynolix.smart.ble.setPairAnswerFun
import com.cynolix.smart.entiy.BindDeviceResultBean
import com.cynolix.smart.entiy.UpgradePackage
import com.cynolix.smart.entiy.UserTokenBean
import com.cynolix.smart.utils.ActionData
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.RxBus
import com.cynolix.smart.utils.ScreenUtils
import com.cynolix.smart.utils.getDataValue
import com.cynolix.smart.utils.getHexData
import com.cynolix.smart.utils.getOtaRootPath
import com.cynolix.smart.utils.getUserDataMMkv
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.toHex
import com.zallelin.jclife.NetWork.BaseRepository
import com.zallelin.jclife.NetWork.RetrofitUtils
import com.cynolix.smart.entiy.OtaPercentBean
import java.io.File
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OtaService : Service() {
    val TAG = "OtaService"
    private val mBinder = OtaBinder()

    /**
     * Slave ids by step index; otaWithSalveId reads entry otaId and silently does nothing when the
     * index is past the end.
     */
    private val salveIdArray = arrayListOf<Int>()

    /**
     * Module versions aligned with salveIdArray: a non-empty entry selects "<ver>.bin" for that
     * step, while an empty entry or an index past the end selects the package's
     * "<firmwareVersion>.ini".
     */
    private val module_verArray = arrayListOf<String>()

    internal var mOtaController: OtaController? = null
        private set
    internal var mGattConnection: GattConnection? = null
    /**
     * Index of the step being flashed; OTA_CB advances it on each success, and the pairing-success
     * path in onNotify resumes at it.
     */
    var otaIdPosition: Int = 0
    /**
     * True from the controller's started status until the whole chain finishes; it gates both the
     * reconnect in onConnectionStateChange and the forced disconnect on flow timeout.
     */
    var otaStart = false
    private var upgradePackage:UpgradePackage? = null
    private var bindDeviceResultBean:BindDeviceResultBean? = null

    /**
     * Byte length of the current step's file; File.length() returns 0 for a missing file, so such
     * a step adds nothing toward totalOtaSize.
     */
    var curOtaFileLength: Long = 0
        private set
    var totalOtaSize:Long = 0
        private set
    /**
     * Sum of the lengths of finished steps; completion needs it to equal totalOtaSize exactly.
     */
    var sendOtaFileLength:Long = 0


    override fun onBind(intent: Intent?): IBinder {
        info(TAG, "onBind: ")
        return mBinder
    }

    override fun onCreate() {
        super.onCreate()
        info(TAG, "onCreate: ")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        info(TAG, "onStartCommand: ")
        return super.onStartCommand(intent, flags, startId)
    }


    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }


    fun otaWithSalveId(otaId: Int) {
        // A call made while the controller reports a transfer running does nothing and leaves
        // otaIdPosition unchanged.
        if (mOtaController?.otaRunning == true) {
            return
        }
        otaIdPosition = otaId
        val salveId = salveIdArray.getOrNull(otaId) ?: return
        var otaFile: File? = null
        var otaFilePath: String? = null
        // With a null upgradePackage no file is picked, otaFilePath stays null, and the launched
        // coroutine returns at getOtaSetting without touching the controller.
        upgradePackage?.let {
            val rootPath = getOtaRootPath(this, "C300I/" + it.totalInfoTemp?.firmwareVersion)
            if (otaId >= module_verArray.size) {
                otaFile = File(rootPath, it.totalInfoTemp?.firmwareVersion + ".ini")
            } else {
                val ver = module_verArray[otaId]
                if (!TextUtils.isEmpty(ver)) {
                    otaFile = File(rootPath, "$ver.bin")
                } else {
                    otaFile = File(rootPath, it.totalInfoTemp?.firmwareVersion + ".ini")
                }
            }
        }
        otaFile?.let {
            curOtaFileLength = it.length()
            otaFilePath = it.absolutePath
        }
        // Steps using the .ini file wait 6000 ms before the file is handed to the controller; .bin
        // steps start at once.
        val otaDelay:Long = if (otaFilePath?.endsWith(".ini") == true) 6000 else 0

        GlobalScope.launch {
            delay(otaDelay)
            info(TAG, "otaWithSalveId: $salveId $otaFilePath ${otaFile?.length()}")
            val otaSetting = getOtaSetting(otaFilePath ?: return@launch)
            val controller = mOtaController ?: return@launch
            // The slave id is narrowed to a byte, so ids above 127 wrap to negative values.
            controller.setSalveId(salveId.toByte(), otaSetting)
            delay(500)
        }
    }

    /**
     * Builds a Legacy-protocol setting with 16-byte PDUs, no bootloader mode and no secure boot;
     * versionCompare is written twice, and the later true is what the returned setting carries.
     * The timeout is 10 * 60 * 1000 = 600000.
     */
    fun getOtaSetting(filePath:String): OtaSetting {
        val otaSetting = OtaSetting()
        otaSetting.pduLength = 16
        otaSetting.firmwareVersion = null
        otaSetting.versionCompare = false
        otaSetting.sendOTAVersion = true
        otaSetting.sendFwIndex = false
        otaSetting.bootloaderModeEnable = false
        otaSetting.protocol = OtaProtocol.Legacy
        otaSetting.firmwarePath = filePath
        otaSetting.readInterval = 0
        otaSetting.versionCompare = true
        otaSetting.secureBootEnable = false
        otaSetting.timeout = 10 * 60 * 1000
        return otaSetting
    }

    private val OTA_CB = object : OtaController.GattOtaCallback {
        override fun onOtaStatusChanged(
            who: Int,
            status: String,
            conn: GattConnection,
            controller: OtaController
        ) {
            when (who) {
                // success
                0 -> {
                    info(TAG, "onOtaStatusChanged: SUCCESS")
                    // Example: with totalOtaSize 300 and steps of 100 and 200 bytes, the first
                    // success gives 100 and launches the next step, and the second gives 300 and
                    // finishes. A sum that never matches totalOtaSize keeps the chain going until
                    // salveIdArray runs out.
                    otaIdPosition++
                    sendOtaFileLength += curOtaFileLength
                    if (sendOtaFileLength == totalOtaSize){
                        // otaStart is cleared before otaSuccess disconnects, so
                        // onConnectionStateChange does not reconnect the link.
                        otaStart = false
                        otaSuccess()
                        return
                    }
                    GlobalScope.launch {
                        otaWithSalveId(otaIdPosition)
                    }
                }
                // started
                1 -> {
                    otaStart = true
                }
                // flow timeout
                22 -> {
                    // After 5000 ms the link is dropped; because otaStart is still true,
                    // onConnectionStateChange then reconnects to the bound device's address.
                    if (otaStart) {
                        GlobalScope.launch {
                            delay(5000)
                            mGattConnection?.disconnect()
                        }
                        info(TAG, "onOtaStatusChanged: FAIL_FLOW_TIMEOUT connect")
                    }
                }
            }
        }

        override fun onOtaProgressUpdate(
            progress: Int,
            conn: GattConnection,
            controller: OtaController
        ) {
            // The percentage counts only finished steps and ignores the controller's progress
            // argument: 100 of 300 bytes done gives 33.3. A totalOtaSize of 0 makes the float
            // division yield NaN or Infinity rather than throw.
            val sentPercent = sendOtaFileLength / totalOtaSize.toFloat() * 100
            info(TAG, "onOtaProgressUpdate: $sentPercent")
            info(
                TAG,
                "onOtaProgressUpdate: ${controller.mOtaParser.total} ${controller.mOtaParser.nextPacketIndex}",
            )
        }
    }

    private val CONN_CB = object : GattConnection.ConnectionCallback {
        override fun onMtuChanged(status: Int, connection: GattConnection) {
        }

        override fun onConnectionStateChange(
            newState: Int,
            gattConnection: GattConnection,
            status: Int
        ) {
            val disconnected = newState == BluetoothProfile.STATE_DISCONNECTED
            info(
                TAG,
                "onConnectionStateChange: $disconnected $otaStart isFinishing ",
            )

            // reconnect if the link drops while an OTA is running
            if (disconnected && otaStart) {
                // Needs bindDeviceResultBean; the !! throws when it is null.
                val bluetoothDevice =
                    BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bindDeviceResultBean!!.macAddress)
                mGattConnection?.connect(bluetoothDevice)
                info(TAG, "onConnectionStateChange: connect")
            }

        }

        override fun onNotify(
            data: ByteArray,
            serviceUUID: UUID,
            characteristicUUID: UUID,
            connection: GattConnection
        ) {
            // Every notification goes to the controller before the frame parsing below, so OTA
            // responses reach it whatever their content.
            mOtaController?.pushNotification(data)
            info(TAG, "onNotify:data " + data.toHex())
            if (data.size > 2) {
                when (data[0].toInt()) {
                    0 -> {
                        when (data[1].toInt()) {
                            1 -> {
                            }
                            2 -> {
                            }
                            3 -> {
                            }
                        }
                    }
                }
            }
            // Frames longer than 14 bytes are decoded by C300iDataSend, and byte 2 of the decoded
            // payload selects the message type handled below.
            if (data.size > 14) {
                val dataByteArray =
                    C300iDataSend.getInstance().resolveC300Data(data)
                dataByteArray?.takeIf { it.size > 2 }?.let { dataValueArray ->
                    info(TAG, "onNotify:dataValueArray " + dataValueArray.toHex())
                    val value = ScreenUtils.getValue(dataValueArray[2], 0)
                    when (value) {
                        // Type 6 is a reply. A status byte 3 of 0, byte 4 equal to SIID_PAIR and
                        // byte 5 equal to 1 turn off notifications on the afb0/afb1
                        // characteristics and start the update at otaIdPosition.
                        6 -> if (dataValueArray.size > 5) {
                            val statusCode = dataValueArray[3]
                            info(TAG, "onNotify: statusCode $statusCode")
                            val retParamsValue = ScreenUtils.getValue(dataValueArray[4], 0)
                            val runParamsValue = ScreenUtils.getValue(dataValueArray[5], 0)
                            if (statusCode.toInt() == 0) {
                                if (retParamsValue == C300SIID.SIID_PAIR.siidValue && runParamsValue == 1) {
                                    mGattConnection?.disableNotification(
                                        UUID.fromString("0000afb0-0000-1000-8000-00805f9b34fb"),
                                        UUID.fromString("0000afb1-0000-1000-8000-00805f9b34fb")
                                    )
                                    otaWithSalveId(otaIdPosition)
                                }
                            }
                        }
                        // Type 7 is a request. Byte 11 holds the siid, and byte 12, when present,
                        // holds the action (0 when absent); both go to setPairInfo only for
                        // SIID_PAIR.
                        7 -> {
                            if (dataValueArray.size >= 12) {
                                val siidKey = ScreenUtils.getValue(dataValueArray[11], 0)
                                val action =
                                    if (dataValueArray.size > 12) {
                                        ScreenUtils.getValue(dataValueArray[12], 0)
                                    } else {
                                        0
                                    }
                                if (siidKey == C300SIID.SIID_PAIR.siidValue) {
                                    info(TAG, "onNotify: 请求配对")
                                    setPairInfo(action, dataValueArray)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the OTA link, posts NOTIFY_OTA_Success on RxBus, asks BleDeviceOperation to reconnect
     * to the same address and reports 100. bindDeviceResultBean must be set, since it is
     * dereferenced with !! twice.
     */
    fun otaSuccess(){
        mGattConnection?.disconnect()
        otaStart = false
        val actionData = ActionData()
        actionData.action = "NOTIFY_OTA_Success"
        RxBus.getInstance().post(actionData)
        BleDeviceOperation.getInstance().connectDevice(bindDeviceResultBean!!.macAddress)
        uploadProgress(100, bindDeviceResultBean!!.equipmentId)
    }

    //上报升级进度
    private var lastUploadProgress:Int = 0
    fun uploadProgress(p:Int, equipmentId:Int){
        // Only a jump of more than 5 points, or 100, is sent. With last at 0, p=5 is dropped and
        // p=6 is sent; then 11 is dropped and 12 is sent. lastUploadProgress is not reset here, so
        // after 100 only another 100 passes.
        if (p - lastUploadProgress > 5 || p == 100) lastUploadProgress = p else return
        // The login bean comes from the default MMKV; the request dereferences user with !!, so a
        // missing login throws inside the executeHttp block.
        val user: UserTokenBean? =
            MMKV.defaultMMKV().decodeParcelable("KEY_LoginResult_Bean", UserTokenBean::class.java)
        GlobalScope.launch {
            val result = BaseRepository().executeHttp {
                val otaPercentBean = OtaPercentBean(equipmentId, p,  user!!.token, user.userId)
                RetrofitUtils.getApi().reportUpgradePercent(otaPercentBean)
            }
        }
    }

    /**
     * Parses entries from offset 13 on, after a count byte at 13. Each entry has key, prop and
     * length bytes followed by the value. Any entry whose header or value would run past the array
     * stops parsing.
     */
    fun setPairInfo(action: Int, dataValueArray: ByteArray){
        if (dataValueArray.size <= 13) return
        val count = ScreenUtils.getValue(dataValueArray[13], 0)
        val address = bindDeviceResultBean?.macAddress
        var index = 13
        for (i in 0 until count) {
            if (index + 3 >= dataValueArray.size) break
            val key = ScreenUtils.getValue(dataValueArray[index+1], 0)
            val prop = ScreenUtils.getValue(dataValueArray[index+2], 0)
            val valueLength = ScreenUtils.getValue(dataValueArray[index+3], 0)
            val pos = index+4
            if (valueLength < 0 || pos + valueLength > dataValueArray.size) break
            val data = ByteArray(valueLength)
            dataValueArray.copyInto(data, 0, pos, pos + valueLength)
            // Advancing by valueLength+3 places index+1 at pos+valueLength, the first byte after
            // this value. For example, an entry at 13 with length 2 occupies 14..18, and the next
            // key is read at 19.
            index += valueLength+3
            when(key){
                1 -> {//0x01
                    val value = getDataValue(dataValueArray, pos, valueLength)
                }
                2 -> {//0x02
                    // Hashes the received value together with the bound device's address; address
                    // is dereferenced with !!, so a missing bindDeviceResultBean throws here.
                    val setPairHash = getPairHash(address!!, data)
                    // Only a non-1 action is answered here; with action 1 the hash is computed and
                    // nothing is sent.
                    if (action != 1) {//回连
                        val userDataMMkv = getUserDataMMkv()
                        if (userDataMMkv != null) {
                            var pairKey = userDataMMkv.decodeBytes("KEY_C300I_PAIR_TOKEN" + address)
                            info(TAG, "setPairInfo:回连 ${pairKey?.toHex()} 随机数${data.toHex()}")
                            if (pairKey == null) {
                                // Without a stored token, falls back to the bound device's
                                // pairToken decoded from hex; with neither token, no answer is
                                // sent.
                                pairKey = bindDeviceResultBean?.pairToken?.let { getHexData(it) }
                            }
                            if (pairKey != null) {
                                val setAnswer = setPairAnswerFun(setPairHash, pairKey)
                                val sendValue = C300iDataSend.getInstance().getSendValue(setAnswer)
                                mGattConnection?.setAnswer(sendValue)
                            }
                        }
                    }
                }
                4 -> {//0x04
                    // Stores the value as this address's pair token under the same MMKV key that
                    // the key-2 branch reads on later reconnects.
                    getUserDataMMkv()?.encode("KEY_C300I_PAIR_TOKEN" + address, data)
                }
            }
        }
    }

    /**
     * Lets a client in the same process take the running OtaService instance directly from
     * onBind's result.
     */
    inner class OtaBinder : Binder() {
        fun getService(): OtaService {
            return this@OtaService
        }
    }

}
