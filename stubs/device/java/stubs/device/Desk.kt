// Stand-in for the XD1 Pro / XD4 desks (Xd1ProDevice): no pair challenge; the desk's properties
// (siid 13: height unit, memory mode and heights, lock, reminder, current height, sensitivity;
// siid 6: light), moving while up/down is held or to a memory height, and taking firmware over
// the OTA characteristic (BleOTAClient stand-in's frames).
package stubs.device

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import java.io.ByteArrayOutputStream

open class Desk(mac: String, name: String = "CYNOLIX DESK XD1Pro", productKey: String = "PHFLXuaN987") :
    Peripheral(mac, name, productKey) {
    /** Where the desk is heading (thousandths of a cm), or null while it stands. */
    var target: Int? = null
        private set
    /** The firmware image received over OTA. */
    var firmware = ByteArray(0)
        private set
    private val ota = BluetoothGattCharacteristic(uuid("8020"), BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE)
    private val image = ByteArrayOutputStream()
    private var size = 0

    init {
        set(13, 1, UINT8, 0)
        set(13, 4, UINT8, 0)
        for (m in 5..8) set(13, m, UINT32, 71000 + 10000 * (m - 5))
        set(13, 9, BOOL, false)
        set(13, 11, BOOL, false)
        set(13, 12, UINT16, 45)
        set(13, 13, UINT32, 75000)
        set(13, 16, UINT8, 1)
        set(13, 17, UINT8, 1)
        set(13, 18, UINT8, 0)
        set(6, 1, BOOL, true)
        set(6, 2, UINT8, 100)
        set(6, 4, UINT8, 0)
        set(6, 8, UINT32, byteArrayOf(0, 100, 100, 100))
    }

    val height get() = int(13, 13)
    val locked get() = int(13, 9) == 1

    override fun write(siid: Int, piid: Int, type: Int, data: ByteArray): Int {
        if (siid != 13 || piid !in listOf(4, 10)) return super.write(siid, piid, type, data)
        if (locked) return 1
        val v = data[0].toInt()
        if (piid == 10) move(if (v == 1) MAX else if (v == 2) MIN else null)
        else {
            super.write(siid, piid, type, data)
            handler.post { changed(13, 4) }
            move(if (v in 1..4) int(13, 4 + v) else null)
        }
        return 0
    }

    private fun move(to: Int?) {
        val was = target
        target = to?.coerceIn(MIN, MAX)
        if ((was == null) != (target == null)) {
            set(13, 18, UINT8, if (target == null) 0 else 1)
            changed(13, 18)
        }
        if (was == null && target != null) handler.postDelayed(::step, STEP_MS)
    }

    /** 1 cm a tick towards the target, reporting the height; stops there. */
    private fun step() {
        val t = target ?: return
        val h = height
        set(13, 13, UINT32, if (t > h) minOf(t, h + 1000) else maxOf(t, h - 1000))
        changed(13, 13)
        if (height == t) move(null) else handler.postDelayed(::step, STEP_MS)
    }

    override fun services() = listOf(BluetoothGattService(uuid("8018"), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply { addCharacteristic(ota) })

    /** OTA frames: [1, size (4 bytes LE)] start, [0, data...] a chunk, [2] end; each answered [op, 0], errors [op, 1]. */
    override fun onWrite(c: BluetoothGattCharacteristic, v: ByteArray) {
        if (c.uuid != ota.uuid || v.isEmpty()) return
        val ok = when (v[0].toInt()) {
            1 -> {
                image.reset()
                size = (1..4).sumOf { (v[it].toInt() and 0xFF) shl 8 * (it - 1) }
                true
            }
            0 -> (image.size() + v.size - 1 <= size).also { if (it) image.write(v, 1, v.size - 1) }
            else -> image.size() == size
        }
        reply(ota, byteArrayOf(v[0], if (ok) 0 else 1))
        if (v[0].toInt() == 2 && ok) handler.postDelayed({
            firmware = image.toByteArray()
            // the image's first line ends with its version; the desk restarts into it
            set(1, 3, STRING, String(firmware, 0, firmware.indexOf('\n'.code.toByte())).substringAfterLast(' '))
            disconnect()
        }, 100)
    }

    companion object {
        const val MIN = 70000
        const val MAX = 117000
        const val STEP_MS = 100L
    }
}
