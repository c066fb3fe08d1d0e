/*
 * Waits five seconds, then closes the OTA GATT connection if one exists.
 */
package com.cynolix.module_x5proi.deviceOta

import kotlinx.coroutines.delay

/**
 * 延迟断开连接
 */
internal suspend fun X5proiOtaActivity.disconnectOtaAfterDelay() {
    delay(5000)
    mGattConnection?.disconnect()
}
