// Stand-in for Espressif esp-ble-ota-android: sends a firmware image in 4 KiB sectors to a pluggable sink (a device stand-in).
package com.espressif.bleota.android

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.espressif.bleota.android.message.BleOTAMessage
import com.espressif.bleota.android.message.EndCommandAckMessage
import com.espressif.bleota.android.message.StartCommandAckMessage

class BleOTAClient(val context: Context, val device: BluetoothDevice, val bin: ByteArray) {
    @Volatile
    private var stopped = false
    var packets = 0
        private set

    /** Runs the whole transfer on the calling thread. */
    fun connect(callback: GattCallback) {
        stopped = false
        val size = bin.size
        if (!send(byteArrayOf(1, 0, size.toByte(), (size shr 8).toByte(), (size shr 16).toByte(), (size shr 24).toByte()))) return callback.onError(GATT_ERROR)
        callback.onOTA(StartCommandAckMessage(0))
        var sector = 0
        while (sector * SECTOR < size) {
            val end = minOf(size, (sector + 1) * SECTOR)
            var seq = 0
            for (off in sector * SECTOR until end step PACKET) {
                if (stopped) return
                val last = off + PACKET >= end
                val head = byteArrayOf(sector.toByte(), (sector shr 8).toByte(), (if (last) 0xFF else seq++).toByte())
                if (!send(head + bin.copyOfRange(off, minOf(end, off + PACKET)))) return callback.onError(GATT_ERROR)
            }
            sector++
            callback.onProgress((end.toLong() * 100 / size).toInt())
        }
        if (stopped) return
        if (!send(byteArrayOf(2, 0))) return callback.onError(GATT_ERROR)
        callback.onOTA(EndCommandAckMessage(0))
        // The device restarts into the new image, which drops the link with status 0.
        callback.onError(0)
    }

    fun stop() {
        stopped = true
    }

    private fun send(data: ByteArray): Boolean {
        packets++
        return sink?.invoke(device, data) ?: true
    }

    open class GattCallback {
        open fun onError(code: Int) {}
        open fun onProgress(progress: Int) {}
        internal open fun onOTA(message: BleOTAMessage) {}
    }

    companion object {
        const val GATT_ERROR = 133
        private const val SECTOR = 4096
        private const val PACKET = 244

        /** Receives what is written to the device; false = the write failed. Unset: writes are only counted. */
        @Volatile
        @JvmStatic
        var sink: ((BluetoothDevice, ByteArray) -> Boolean)? = null
    }
}
