// Stand-in for the desks and chairs (BLE peripherals this machine lacks), under Robolectric's
// Bluetooth shadows: it advertises its name and bind flag, accepts a GATT connection and answers
// the app's C300 frames (ble/C300Data.kt: read 3 -> 4, write 1 -> 2, action 5 -> 6; it sends
// events 7 and changes 9) over the ProtocolLink framing, keeping its properties. Chair and Desk
// add their products; tests drive the device side through its public members.
package stubs.device

import android.Manifest.permission
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.cynolix.smart.utils.AesUtil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import java.util.UUID

abstract class Peripheral(mac: String, val name: String, productKey: String) {
    val mac = mac.uppercase()

    /** Properties by siid and piid: C300 data type and value bytes, as the app's encoders write them. */
    val props = HashMap<Pair<Int, Int>, Pair<Int, ByteArray>>()

    /** C300 payloads the app sent (op byte first), and T6 frames (0xAA first). */
    val received = ArrayList<ByteArray>()

    /** Bound to a user: advertised at scan-record byte 6, which the app's scans read. */
    var bound = false
    var on = false
        private set
    /** Linked to the app (the app's close() ends it too). */
    val connected get() = gatt?.let { shadowOf(it).isConnected } == true
    open val notifyUuid = uuid("afb1")
    open val writeUuid = uuid("afb2")
    protected val handler = Handler(Looper.getMainLooper())
    private val link = ProtocolLink()
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null
    private lateinit var notify: BluetoothGattCharacteristic

    init {
        set(1, 3, STRING, "1.0.5")
        set(1, 13, STRING, productKey)
        set(1, 22, UINT8, 0)
    }

    fun set(siid: Int, piid: Int, type: Int, value: Any) {
        props[siid to piid] = type to when (value) {
            is Boolean -> byteArrayOf(if (value) 1 else 0)
            is String -> value.toByteArray()
            is ByteArray -> value
            else -> ByteArray(if (type == UINT16 || type == 131) 2 else if (type >= UINT32) 4 else 1) { (value as Int shr 8 * it).toByte() }
        }
    }

    fun int(siid: Int, piid: Int) = props[siid to piid]?.second?.foldIndexed(0) { i, a, b -> a or ((b.toInt() and 0xFF) shl 8 * i) } ?: 0

    fun string(siid: Int, piid: Int) = props[siid to piid]?.let { String(it.second) }

    /** Switched on: it advertises and takes connections. */
    fun powerOn() {
        on = true
        val d = adapter.getRemoteDevice(mac)
        shadowOf(d).setName(name)
        shadowOf(d).setGattConnectionInterceptor { onGatt(it) }
        advertise()
    }

    fun powerOff() {
        on = false
        disconnect()
    }

    /** The link drops from the device's side. */
    fun disconnect() {
        gatt?.let { shadowOf(it).notifyDisconnection(mac) }
        gatt = null
    }

    /** Reset on the device itself: bind state cleared, and a connected app is told (event 1.4). */
    open fun factoryReset() {
        unbound()
        event(1, 4)
    }

    protected open fun unbound() {
        bound = false
    }

    /** Notifications were switched on by the app. */
    protected open fun onSubscribed() {}

    /** The product's further GATT services; writes to them go to [onWrite], answers through [reply]. */
    protected open fun services(): List<BluetoothGattService> = emptyList()
    protected open fun onWrite(c: BluetoothGattCharacteristic, v: ByteArray) {}

    protected fun reply(c: BluetoothGattCharacteristic, v: ByteArray) = handler.postDelayed({
        val g = gatt?.takeIf { connected } ?: return@postDelayed
        c.value = v
        app?.onCharacteristicChanged(g, c)
    }, 10)

    /** A write (op 1); gives the error code of the answer. */
    protected open fun write(siid: Int, piid: Int, type: Int, data: ByteArray): Int {
        props[siid to piid] = type to data
        return 0
    }

    /** An action (op 5) with its parameters by piid; gives the error code of the answer. */
    protected open fun action(siid: Int, aiid: Int, params: Map<Int, ByteArray>): Int = when {
        siid == 1 && aiid == 1 -> 0.also { handler.post { factoryReset() } }
        siid == 1 && aiid == 3 -> 0.also { unbound() }
        else -> 1
    }

    /** An event (7) with its items (piid to value). */
    fun event(siid: Int, piid: Int, vararg items: Pair<Int, ByteArray>) {
        var p = byteArrayOf(7) + ByteArray(8) + bytes(siid, piid, items.size)
        for ((id, v) in items) p += bytes(id, 0, v.size) + v
        send(p)
    }

    /** A property changed on the device (9). */
    fun changed(siid: Int, piid: Int) {
        val (type, v) = props[siid to piid] ?: return
        send(bytes(9, siid, piid, type, v.size) + v)
    }

    fun send(payload: ByteArray) {
        val frame = ProtocolLink.pack(3, 4, byteArrayOf(0xC3.toByte(), AesUtil.CRC8(payload, 0, payload.size)) + payload)
        handler.postDelayed({
            val g = gatt?.takeIf { connected } ?: return@postDelayed
            notify.value = frame
            app?.onCharacteristicChanged(g, notify)
        }, 10)
    }

    private fun receive(f: ByteArray) {
        if (f.size > 11 && f[0] == 0xAA.toByte()) {
            received += f
            if (u(f, 10) shl 8 or u(f, 11) == 0x0A00) unbound()
            return
        }
        if (f.size < 5 || f[0] != 0xC3.toByte()) return
        val p = f.copyOfRange(2, f.size)
        received += p
        val siid = u(p, 1)
        val piid = u(p, 2)
        when (p[0].toInt()) {
            3 -> send(props[siid to piid]?.let { (t, v) -> bytes(4, 0, siid, piid, t, v.size) + v } ?: bytes(4, 1, siid, piid))
            1 -> send(bytes(2, write(siid, piid, u(p, 3), p.copyOfRange(5, 5 + u(p, 4))), siid, piid))
            5 -> {
                val params = HashMap<Int, ByteArray>()
                var i = 4
                repeat(u(p, 3)) {
                    params[u(p, i)] = p.copyOfRange(i + 3, i + 3 + u(p, i + 2))
                    i += 3 + u(p, i + 2)
                }
                send(bytes(6, action(siid, piid, params), siid, piid))
            }
        }
    }

    private fun advertise() {
        if (!on) return
        val n = name.toByteArray()
        val record = bytes(2, 1, 6, 3, 0xFF, 0x4A, if (bound) 1 else 0, n.size + 1, 9) + n
        val result = ScanResult(adapter.getRemoteDevice(mac), ScanRecord.parseFromBytes(record), -50, SystemClock.elapsedRealtimeNanos())
        adapter.bluetoothLeScanner?.let { Shadow.extract<ShadowLeScanner>(it).scans() }?.forEach { s ->
            if (s.scanFilters().isEmpty() || s.scanFilters().any { it.matches(result) })
                s.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result)
        }
        handler.postDelayed(::advertise, 300)
    }

    private fun onGatt(g: BluetoothGatt) {
        if (!on) return
        val s = shadowOf(g)
        val service = BluetoothGattService(uuid("afb0"), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        notify = BluetoothGattCharacteristic(notifyUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
        notify.addDescriptor(BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(notify)
        service.addCharacteristic(BluetoothGattCharacteristic(writeUuid, BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        s.addDiscoverableService(service)
        s.allowCharacteristicNotification(notify)
        for (x in services()) { s.addDiscoverableService(x); x.characteristics.forEach(s::allowCharacteristicNotification) }
        app = s.gattCallback
        s.gattCallback = Relay()
        gatt = g
        handler.postDelayed({ if (gatt == g) s.notifyConnection(mac) }, 50)
    }

    /** Between the shadow GATT and the app's callback: sees the app's writes and the link's end. */
    private inner class Relay : BluetoothGattCallback() {
        override fun onConnectionStateChange(g: BluetoothGatt, status: Int, state: Int) {
            if (state == BluetoothProfile.STATE_DISCONNECTED && gatt == g) gatt = null
            app?.onConnectionStateChange(g, status, state)
        }

        override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            if (c.uuid != writeUuid) c.value?.clone()?.let { b -> handler.post { onWrite(c, b) } }
            else c.value?.clone()?.let { b ->
                handler.post {
                    link.feed(b)
                    while (true) receive((link.next() ?: break).data)
                }
            }
            app?.onCharacteristicWrite(g, c, status)
        }

        override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
            app?.onDescriptorWrite(g, d, status)
            if (d.value?.firstOrNull() == 1.toByte()) handler.postDelayed(::onSubscribed, 50)
        }

        override fun onServicesDiscovered(g: BluetoothGatt, status: Int) { app?.onServicesDiscovered(g, status) }
        override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) { app?.onMtuChanged(g, mtu, status) }
        override fun onCharacteristicRead(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) { app?.onCharacteristicRead(g, c, status) }
        override fun onDescriptorRead(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) { app?.onDescriptorRead(g, d, status) }
        override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) { app?.onReadRemoteRssi(g, rssi, status) }
        override fun onReliableWriteCompleted(g: BluetoothGatt, status: Int) { app?.onReliableWriteCompleted(g, status) }
        override fun onPhyUpdate(g: BluetoothGatt, tx: Int, rx: Int, status: Int) { app?.onPhyUpdate(g, tx, rx, status) }
        override fun onPhyRead(g: BluetoothGatt, tx: Int, rx: Int, status: Int) { app?.onPhyRead(g, tx, rx, status) }
    }

    companion object {
        const val BOOL = 1
        const val STRING = 3
        const val UINT8 = 128
        const val UINT16 = 130
        const val UINT32 = 132
        val adapter: BluetoothAdapter get() = BluetoothAdapter.getDefaultAdapter()

        fun uuid(short: String): UUID = UUID.fromString("0000$short-0000-1000-8000-00805f9b34fb")

        /** Bluetooth on and the app's Bluetooth permissions granted, as the user does. */
        fun allowBluetooth() {
            shadowOf(adapter).setEnabled(true)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.BLUETOOTH_SCAN,
                permission.BLUETOOTH_CONNECT, permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION)
        }

        fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }
        private fun u(b: ByteArray, i: Int) = b[i].toInt() and 0xFF
    }
}
