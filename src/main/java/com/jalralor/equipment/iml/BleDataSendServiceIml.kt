/*
 * Exposes BLE sending and device-management calls as a BleDataSendService, registered with ARouter
 * at /module_equipment/BleDataSendServiceIml. Most methods forward to the shared
 * BleDeviceOperation.instance. Long writes instead look up the device object and write to it
 * directly. init only keeps the given context.
 */
package com.jalralor.equipment.iml

import android.content.Context
import com.ralravan.common.service.BleDataSendService
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynolix.smart.ble.C300IDevice
import com.cynolix.smart.ble.C300iDataSend
import com.cynolix.smart.ble.Xd1ProDevice
import com.cynolix.smart.utils.BleDeviceOperation
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.setDeviceLanguage

@Route(name = "BleDataSendServiceIml", path = "/module_equipment/BleDataSendServiceIml")
class BleDataSendServiceIml : BleDataSendService {
    private var context: Context? = null
    private val TAG = "BleDataSendServiceIml"
    override fun init(context: Context?) {
        this.context = context
    }

    override fun sendDataToDevice(deviceAddress: String, sendValue: ByteArray) {
        info(TAG, "sendDataToDevice: $deviceAddress")
        BleDeviceOperation.instance.writeData(sendValue, deviceAddress)
    }

    /**
     * Does nothing when no device matches the address, or when the device is neither a C300IDevice
     * nor an Xd1ProDevice.
     */
    override fun sendLongDataToDevice(deviceAddress: String, sendValue: ArrayList<ByteArray>) {
        val cynolixDevice = BleDeviceOperation.instance.getCynolixDevice(deviceAddress)
        if (cynolixDevice != null && (cynolixDevice is C300IDevice || cynolixDevice is Xd1ProDevice)) {
            // Packs the chunks into a single payload for long writes
            val bs = C300iDataSend.getInstance().sendData(sendValue)
            // The !! throws a NullPointerException if sendData returns null for these chunks.
            cynolixDevice.writeLongData(bs!!)
        }
    }

    override fun clearAllDevice() {
        BleDeviceOperation.instance.clearAllDevice()
    }

    override fun logOutUnbind(deviceCustomId: Int) {
        BleDeviceOperation.instance.logOutUnbind(deviceCustomId)
    }

    override fun isDeviceConnected(macAddress: String): Boolean {
        return BleDeviceOperation.instance.isConnected(macAddress)
    }

    override fun changeDeviceLanguage(macAddress: String,langCode: String) {
        // Encodes langCode into command bytes and passes them to offerValue, unlike
        // sendDataToDevice, which uses writeData.
        val value:ByteArray=setDeviceLanguage(langCode)
        BleDeviceOperation.instance.offerValue(value, macAddress)
    }
}
