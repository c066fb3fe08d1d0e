/*
 * Waits one second, then reconnects the bound device on the UI thread.
 */
package com.cynolix.module_x5proi.deviceOta

import com.cynolix.smart.utils.BleDeviceOperation
import kotlinx.coroutines.delay

/**
 * 延迟重连蓝牙设备
 */
internal suspend fun X5proiOtaActivity.connectBleAfterDelay() {
    delay(1000)
    runOnUiThread {
        // Throws if bindDeviceResultBean is still null.
        BleDeviceOperation.instance.connectDevice(bindDeviceResultBean!!.macAddress)
    }
}
