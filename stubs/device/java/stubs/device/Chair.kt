// Stand-in for the X5 Pro i / C300I chairs (C300IDevice): the pair challenge and its token, and
// the chair's properties (battery, charging, scenes, massage, heat, airbag, lights, reminder).
package stubs.device

import com.cynolix.smart.ble.getPairHash
import kotlin.random.Random

open class Chair(mac: String, name: String = "CYNOLIX CHAIR C300Id", productKey: String = "Kc3dA04a01b") :
    Peripheral(mac, name, productKey) {
    /** The pair token the chair gave the app that bound it; null while unbound. */
    var token: ByteArray? = null
        private set
    private var random = ByteArray(0)

    init {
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

    override fun write(siid: Int, piid: Int, type: Int, data: ByteArray): Int {
        if (siid != 10) return super.write(siid, piid, type, data)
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
}
