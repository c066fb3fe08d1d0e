// Stand-in for Espressif esp-ble-ota-android's BleOTAClient: opens its own GATT link to the device and writes
// the image to the OTA characteristic (service 8018, characteristic 8020) as [1, size LE] start, [0, data...]
// chunks and [2] end, each answered [op, status] by a notification; then the device restarts (the link drops).
package com.espressif.bleota.android

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.Context
import com.espressif.bleota.android.message.BleOTAMessage
import com.espressif.bleota.android.message.EndCommandAckMessage
import com.espressif.bleota.android.message.StartCommandAckMessage
import java.util.UUID

class BleOTAClient(val context: Context, val device: BluetoothDevice, val bin: ByteArray) {
    private var gatt: BluetoothGatt? = null
    private var callback: GattCallback? = null
    private var ota: BluetoothGattCharacteristic? = null
    private var sent = 0

    fun connect(callback: GattCallback) {
        stop()
        this.callback = callback
        sent = 0
        gatt = device.connectGatt(context, false, link)
    }

    fun stop() {
        callback = null
        gatt?.close()
        gatt = null
    }

    private fun write(g: BluetoothGatt, frame: ByteArray) {
        val c = ota ?: return
        c.value = frame
        if (!g.writeCharacteristic(c)) fail(GATT_ERROR)
    }

    private fun fail(code: Int) = callback.also { stop() }?.onError(code)

    private fun next(g: BluetoothGatt) = if (sent < bin.size) write(g, byteArrayOf(0) + bin.copyOfRange(sent, minOf(bin.size, sent + PACKET))) else write(g, byteArrayOf(2))

    private val link = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) {
            if (state == BluetoothProfile.STATE_CONNECTED) g.discoverServices()
            else if (state == BluetoothProfile.STATE_DISCONNECTED) fail(status)
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) {
            ota = g.getService(uuid("8018"))?.getCharacteristic(uuid("8020")) ?: run { fail(GATT_ERROR); return }
            g.setCharacteristicNotification(ota, true)
            write(g, byteArrayOf(1) + ByteArray(4) { (bin.size shr 8 * it).toByte() })
        }

        override fun onCharacteristicChanged(g: BluetoothGatt, c: BluetoothGattCharacteristic) {
            val v = c.value ?: return
            if (c.uuid != ota?.uuid || v.size < 2) return
            val status = v[1].toInt()
            when (v[0].toInt()) {
                1 -> {
                    callback?.onOTA(StartCommandAckMessage(status))
                    if (status == 0) next(g)
                }
                0 -> if (status != 0) fail(status) else {
                    sent = minOf(bin.size, sent + PACKET)
                    callback?.onProgress((sent.toLong() * 100 / bin.size).toInt())
                    next(g)
                }
                2 -> callback?.onOTA(EndCommandAckMessage(status))
            }
        }
    }

    open class GattCallback {
        open fun onError(code: Int) {}
        open fun onProgress(progress: Int) {}
        internal open fun onOTA(message: BleOTAMessage) {}
    }

    companion object {
        const val GATT_ERROR = 133
        private const val PACKET = 244
        private fun uuid(short: String) = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")
    }
}
