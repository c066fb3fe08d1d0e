package com.cynolix.smart.entiy

class BindDeviceBean(
    private val isNewDevice: Boolean,
    private val macAddress: String,
    private val token: String,
    private val userId: Int,
    private val btBleName: String?
) {
    /**
     * 预绑定检查
     */
    var preCheck = false

    /**
     * 固件版本号
     */
    var firmwareVersion1: String? = null

    /**
     * 是否未绑定 true未绑定 false已绑定
     */
    var noBind: Boolean? = null
    /**
     * Stays null until set. Like noBind, where null means neither bound nor unbound is known.
     */
    var productKey: String? = null

    private var resetTime: String? = ""

    /**
     * Only the constructor values decide equality. preCheck, firmwareVersion1, noBind,
     * productKey and resetTime are ignored, so beans differing only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BindDeviceBean) {
            return false
        }
        if (this.isNewDevice != other.isNewDevice) {
            return false
        }
        if (macAddress != other.macAddress) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (userId != other.userId) {
            return false
        }
        return if (btBleName != other.btBleName) {
            false
        } else true
    }

    /**
     * Mirrors the five fields in equals. userId is added as is, because an Int's hash is its own
     * value. A null btBleName adds 0.
     */
    override fun hashCode(): Int {
        var result = isNewDevice.hashCode()
        result = 31 * result + macAddress.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + userId
        result = 31 * result + btBleName.hashCode()
        return result
    }

    override fun toString(): String {
        return "BindDeviceBean(" +
                "isNewDevice=" + isNewDevice + ", " +
                "macAddress=" + macAddress + ", " +
                "token=" + token + ", " +
                "userId=" + userId + ", " +
                "btBleName=" + btBleName +
                ')'
    }
}
