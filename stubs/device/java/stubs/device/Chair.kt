// Stand-in for the X5 Pro i / C300I chairs (C300IDevice): the pair challenge and its token, and
// the chair's properties (battery, charging, scenes, massage, heat, airbag, lights, reminder), and
// firmware taken over the Telink OTA link (its version read from the image's first line).
package stubs.device

import com.cynolix.smart.ble.getPairHash
import com.cynolix.smart.utils.AesUtil
import com.telink.ota.ble.GattConnection
import kotlin.random.Random

open class Chair(mac: String, name: String = "CYNOLIX CHAIR C300Id", productKey: String = "Kc3dA04a01b") :
    Peripheral(mac, name, productKey) {
    /** The pair token the chair gave the app that bound it; null while unbound. */
    var token: ByteArray? = null
        private set
    private var random = ByteArray(0)

    /** Firmware modules delivered over the Telink OTA link, by slave id. */
    val firmware = HashMap<Int, ByteArray>()
    private val otaIn = ProtocolLink()

    init {
        chairs[this.mac] = this
        set(1, 5, UINT8, 4)
        set(1, 14, BOOL, false)
        set(1, 16, UINT8, 1)
        set(9, 1, UINT8, 0)
        set(9, 3, BOOL, false)
        set(2, 1, BOOL, false)
        set(2, 2, UINT16, 45)
        set(2, 14, UINT8, 1)
        set(2, 15, UINT16, 0)
        set(3, 1, BOOL, false)
        set(3, 5, UINT16, 15)
        set(3, 7, UINT16, 0)
        set(3, 14, UINT8, 1)
        set(4, 1, BOOL, false)
        set(4, 2, UINT16, 15)
        set(4, 6, UINT16, 0)
        set(5, 4, BOOL, false)
        set(6, 1, BOOL, true)
        set(6, 3, UINT32, byteArrayOf(0, 100, 100, 100))
        set(6, 4, UINT8, 0)
    }

    /** Bound before the test: the chair keeps this token (the server should hold it as PAIR_TOKEN). */
    fun pairedWith(token: ByteArray) = apply {
        this.token = token
        bound = true
    }

    /** Each connection starts with a challenge: 1 when unbound (answer the hash), 2 when bound (hash and token). */
    override fun onSubscribed() {
        random = Random.nextBytes(16)
        event(10, if (token == null) 1 else 2, 2 to random)
    }

    /** Writes are applied and reported back as changes (9), as the chair does. */
    override fun write(siid: Int, piid: Int, type: Int, data: ByteArray): Int {
        if (siid != 10) return super.write(siid, piid, type, data).also { handler.post { changed(siid, piid) } }
        if (piid != 3 || token != null || !data.contentEquals(getPairHash(mac, random))) return 1
        val t = Random.nextBytes(4)
        token = t
        bound = true
        handler.post { event(10, 3, 4 to t) }
        return 0
    }

    override fun action(siid: Int, aiid: Int, params: Map<Int, ByteArray>): Int {
        if (siid != 10 || aiid != 1) return super.action(siid, aiid, params)
        val ok = token != null && params[3].contentEquals(getPairHash(mac, random)) && params[4].contentEquals(token)
        return if (ok) 0 else 1
    }

    override fun unbound() {
        token = null
        super.unbound()
    }

    /** The OTA link (Telink GattConnection): pair challenge, pair answer, then start/packets/end per slave id. */
    private fun ota(c: GattConnection, d: ByteArray?): Boolean {
        if (!on) return false
        if (d == null) {
            random = Random.nextBytes(16)
            otaNotify(c, byteArrayOf(7) + ByteArray(8) + bytes(10, 2, 1) + bytes(2, 0, 16) + random)
        } else if (d.size >= 3 && d[1] == 1.toByte() && d[2] == 0xFF.toByte()) firmware[d[0].toInt()] = ByteArray(0)
        else if (d.size >= 3 && d[1] == 2.toByte() && d[2] == 0xFF.toByte()) {
            val fw = firmware[d[0].toInt()] ?: return false
            if (fw.size > 3 && String(fw, 0, 3) == "FW ") set(1, 3, STRING, String(fw).substringBefore('\n').substringAfterLast(' '))
        } else if (d[0] == 0xA5.toByte()) {
            otaIn.feed(d)
            val p = (otaIn.next() ?: return true).data.let { it.copyOfRange(2, it.size) }
            received += p
            val ok = p.size == 46 && p[1] == 10.toByte() && p.copyOfRange(7, 39).contentEquals(getPairHash(mac, random)) &&
                p.copyOfRange(42, 46).contentEquals(token)
            otaNotify(c, bytes(6, if (ok) 0 else 1, 10, 1, 1, 4, UINT32, 4) + (token ?: ByteArray(4)))
        } else firmware[d[0].toInt()]?.let { firmware[d[0].toInt()] = it + d.copyOfRange(3, d.size) }
        return true
    }

    private fun otaNotify(c: GattConnection, p: ByteArray) = handler.postDelayed({
        c.onDeviceNotify(uuid("afb0"), notifyUuid, ProtocolLink.pack(3, 4, byteArrayOf(0xC3.toByte(), AesUtil.CRC8(p, 0, p.size)) + p))
    }, 10)

    companion object {
        private val chairs = HashMap<String, Chair>()

        init {
            GattConnection.sink = object : GattConnection.Sink {
                override fun write(c: GattConnection, data: ByteArray) = chairs[c.device.address]?.ota(c, data) ?: true
                override fun connected(c: GattConnection) { chairs[c.device.address]?.ota(c, null) }
            }
        }
    }
}
