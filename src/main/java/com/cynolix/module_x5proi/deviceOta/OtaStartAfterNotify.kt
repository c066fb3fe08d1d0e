/*
 * Half a second after a notification, resumes the upgrade at the current otaIdPosition.
 */
package com.cynolix.module_x5proi.deviceOta

import com.cynolix.smart.utils.info
import kotlinx.coroutines.delay

/**
 * 收到通知后延迟开始升级
 */
internal suspend fun X5proiOtaActivity.startOtaAfterNotify() {
    delay(500)
    info(TAG, "onNotify: startOta")
    otaWithSalveId(otaIdPosition)
}
