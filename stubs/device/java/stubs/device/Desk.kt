// Stand-in for the XD1 Pro / XD4 desks (Xd1ProDevice): no pair challenge; the desk's properties
// (siid 13: height unit, memory mode and heights, lock, reminder, current height, sensitivity).
package stubs.device

open class Desk(mac: String, name: String = "CYNOLIX DESK XD1Pro", productKey: String = "PHFLXuaN987") :
    Peripheral(mac, name, productKey) {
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
        set(6, 1, BOOL, true)
        set(6, 4, UINT8, 0)
        set(6, 8, UINT32, byteArrayOf(0, 100, 100, 100))
    }
}
