/*
 * Half a second after a status change, continues upgrading at otaIdPosition.
 */
package com.cynolix.module_x5proi.deviceOta

import kotlinx.coroutines.delay

/**
 * 升级状态变化后延迟继续升级
 */
internal suspend fun X5proiOtaActivity.startOtaAfterStatus() {
    delay(500)
    otaWithSalveId(otaIdPosition)
}
