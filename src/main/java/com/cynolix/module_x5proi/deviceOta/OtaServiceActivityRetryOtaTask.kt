/*
 * Retries OTA for the current otaIdPosition after a 500 ms pause.
 */
package com.cynolix.module_x5proi.deviceOta

import kotlinx.coroutines.delay

@Suppress("FunctionName")
private suspend fun OtaServiceActivity.`access$retryOtaTask`() {
    delay(500)
    otaWithSalveId(otaIdPosition)
}
