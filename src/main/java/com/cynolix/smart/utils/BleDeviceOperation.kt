/*
 * Keeps one shared registry of device objects keyed by MAC string and routes connect, unbind and
 * data calls to the matching entry. The single instance lives in the nested Holder object. Connect
 * calls create and store a device object the first time a MAC is seen and reuse it afterwards.
 * Every other method looks the MAC up and does nothing, or returns a default, when it is absent.
 * Keys must match exactly: connectDevice(mac) and connectDevice(mac, noNotify) uppercase the MAC,
 * while all other methods use it as passed.
 */
package com.cynolix.smart.utils

import android.text.TextUtils
import android.util.Log
import com.polidea.rxandroidble2.RxBleConnection
import com.cynolix.smart.ble.C300IDevice
import com.cynolix.smart.ble.CynolixDevice
import com.cynolix.smart.ble.Xd1ProDevice
import com.cynolix.smart.database.DbHelper
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import java.util.HashMap
import java.util.UUID

class BleDeviceOperation {
    companion object {
        val instance: BleDeviceOperation
            get() = Holder.instance
        @JvmName("instance") fun getInstance() = instance
    }
    private var characteristicUuidNotify = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    private var characteristicUuidData = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
    private val disconnectTriggerSubject = PublishSubject.create<Unit>()
    private val connectionDisposable = CompositeDisposable()
    @JvmField val deviceMap = hashMapOf<String, CynolixDevice>()

    private val TAG = "CharacteristicOperation"

    private object Holder {
        val instance = BleDeviceOperation()
    }

    fun getCynolixDevice(mac: String?):CynolixDevice?{
        return deviceMap[mac]
    }

    /**
     * The call is dropped unless DbHelper has a main user.
     */
    fun connectDevice(mac:String?){
        Log.i(TAG, "connectDevice: $mac")
        if(DbHelper.instance.mainUser!=null){
            connectDevice(mac?.uppercase(), false)
        }
    }

    fun connectDevice(mac:String?,noNotify:String?){
        connectDevice(mac?.uppercase(), noNotify, false)
    }

    /**
     * A MAC not yet stored must be non-null or mac!! throws. A stored entry that is connecting or
     * connected is left alone. In any other state the stored object reconnects and keeps its
     * original type, even if the model code now differs.
     */
    fun connectDevice(mac:String?,noNotify:String?,noBond:Boolean){
        info(TAG,"connectDevice: $mac")
        var cynolixDevice = deviceMap[mac]
        cynolixDevice = if(cynolixDevice==null){
            // the device model code picks the device implementation
            cynolixDevice = when (noNotify) {
                "C05A01A01" -> CynolixDevice(mac!!)
                "C05A01A03", "C05A04A01", "C05A06A01", "C06A01A01" -> C300IDevice(mac!!)
                "C06A02A01", "C06A02A02" -> Xd1ProDevice(mac!!)
                else -> {
                    CynolixDevice(mac!!)
                }
            }
            deviceMap[mac] = cynolixDevice
            cynolixDevice
        }else{
            when(cynolixDevice.bleDevice?.connectionState){
                RxBleConnection.RxBleConnectionState.CONNECTING ->{
                    return
                }
                RxBleConnection.RxBleConnectionState.CONNECTED ->{
                    return
                }
                else ->{
                }
            }
            cynolixDevice
        }
        cynolixDevice.connectDevice(noBond)
    }

    /**
     * Same flow as above, but a new entry is always the base CynolixDevice.
     */
    fun connectDevice(mac: String?,noBond: Boolean){
        info(TAG,"connectDevice: $mac")
        var cynolixDevice = deviceMap[mac]
        cynolixDevice = if(cynolixDevice==null){
            cynolixDevice = CynolixDevice(mac!!)
            deviceMap[mac] = cynolixDevice
            cynolixDevice
        }else{
            when(cynolixDevice.bleDevice?.connectionState){
                RxBleConnection.RxBleConnectionState.CONNECTING ->{
                    return
                }
                RxBleConnection.RxBleConnectionState.CONNECTED ->{
                    return
                }
                else ->{
                }
            }
            cynolixDevice
        }
        cynolixDevice.connectDevice(noBond)
    }

    fun isConnected(mac: String?):Boolean{
        return deviceMap[mac]?.isConnected()?:false
    }

    /**
     * Unknown MACs report DISCONNECTED here, while deviceConnectState returns null for them.
     */
    fun deviceState(mac: String?):RxBleConnection.RxBleConnectionState{
        val cynolixDevice = deviceMap[mac] ?: return RxBleConnection.RxBleConnectionState.DISCONNECTED
        return cynolixDevice.bleDevice.connectionState
    }


    fun deviceConnectState(mac: String?):RxBleConnection.RxBleConnectionState?{
        return deviceMap[mac]?.let { it.bleDevice.connectionState }
    }

    fun getDeviceMap(): HashMap<String, CynolixDevice> {
        return deviceMap
    }

    /**
     * Null or empty MACs are skipped. The entry is removed after unbinding, so the next connect
     * builds a fresh object.
     */
    fun unPairDevice(mac: String?){
        if(!TextUtils.isEmpty(mac)){
            deviceMap[mac]?.let {
                it.isManualDisconnect = true
                it.unBindDevice()
                deviceMap.remove(mac)
            }
        }
    }
    /**
     * Unlike disConnect and clearAllDevice, this keeps the map entry, so a later connect reuses
     * the same object.
     */
    fun refreshDisconnect(macAddress: String) {
        deviceMap[macAddress]?.clearDevice()
    }

    fun clearAllDevice() {
        deviceMap.forEach { (key, _) ->
            deviceMap[key]?.clearDevice()
        }
        deviceMap.clear()
    }

    fun disConnect(mac:String?){
        deviceMap[mac]?.let {
            it.disConnect()
            deviceMap.remove(mac)
        }
    }

    /**
     * Sends the unBindUser frame (command 0x0A00, four-byte id) to every stored device.
     */
    fun logOutUnbind(userId:Int){
        deviceMap.forEach { (_, cynolixDevice) ->
            cynolixDevice.writeData(unBindUser(userId))
        }
    }

    fun writeData(value:ByteArray,mac:String?){
        deviceMap[mac]?.let {
            it.writeData(value)
        }
    }

    fun offerValue(value:ByteArray,mac: String?){
        deviceMap[mac]?.offerValue(value)
    }

    fun offerValue(value:List<ByteArray>,mac: String?){
        deviceMap[mac]?.offerValue(value)
    }

    /**
     * Returns true only for a stored device whose batteryLevel is above 1; a level of 1 or an
     * unknown MAC gives false.
     */
    fun isCouldOp(mac:String?):Boolean{
        deviceMap[mac]?.let {
            Log.i(TAG, "isCouldOp: ${it.batteryLevel}")
            if(it.batteryLevel>1){
                return true
            }
        }
        return false
    }
}
