package com.cynolix.smart.entiy

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity. With autoGenerate, an id left at 0 on insert lets Room assign a fresh key.
 */
@Entity
class BindDeviceInfo {
    /**
     * 设备排序编号
     */

    var sortId = 0
    /**
     * 设备电量
     */
    var battery = 0

    /**
     * 设备名称
     */
    var deviceName = ""

    /**
     * 设备标识
     */
    var deviceAddress = ""

    /**
     * 主键，自增
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0

    /**
     * 是否已连接蓝牙设备，默认没有连接
     */
    var isBleConnected = false

    /**
     * 是否已连接网络，默认没有连接
     */
    var isWifiConnected = false
}
