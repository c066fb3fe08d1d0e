/*
 * Carries a MAC address and a connection state, both as nullable strings.
 */
package com.cynolix.smart.entiy

class DeviceConnectAction {
    //解析的mac地址
    var macAddress: String? = null

    //设备连接状态，设备连接成功/断开连接
    var state: String? = null
}
