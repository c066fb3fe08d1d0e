/*
 * Starts OTA for the current otaIdPosition after a 500 ms pause, logging the start.
 */
package com.cynolix.module_x5proi.deviceOta

import com.cynolix.smart.utils.info
import kotlinx.coroutines.delay

@Suppress("FunctionName")
private suspend fun OtaServiceActivity.`access$startOtaTask`() {
    delay(500)
    info(TAG, "onNotify: startOta")
    otaWithSalveId(otaIdPosition)
}
