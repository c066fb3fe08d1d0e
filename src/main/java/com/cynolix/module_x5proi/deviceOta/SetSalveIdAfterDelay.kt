/*
 * After a delay, logs the OTA target and passes the watch id with the file's settings to the OTA
 * controller.
 */
package com.cynolix.module_x5proi.deviceOta

import com.cynolix.smart.utils.info
import kotlinx.coroutines.delay
import java.io.File

private suspend fun X5proiOtaActivity.setSalveIdAfterDelay(
    delayTime: Long,
    watchId: Int,
    filePath: String?,
    otaFile: File?
) {
    delay(delayTime)
    info(
        TAG,
        "otaWithSalveId: $watchId $filePath ${otaFile?.length()}"
    )

    val otaSetting = getOtaSetting(filePath!!)
    // toByte keeps only the low eight bits of watchId.
    mOtaController!!.setSalveId(watchId.toByte(), otaSetting)

    delay(500)
}
