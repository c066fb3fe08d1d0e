/*
 * After delayTime, hands the controller an OtaSetting built from filePath under the given id, then
 * pauses 500 ms.
 */
package com.cynolix.module_x5proi.deviceOta

import com.telink.ota.foundation.OtaSetting
import com.cynolix.smart.utils.info
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

@Suppress("FunctionName")
private suspend fun OtaServiceActivity.`access$salveIdTask`(
    delayTime: Ref.LongRef,
    id: Ref.ObjectRef<Int?>,
    filePath: Ref.ObjectRef<String?>,
    otaFile: Ref.ObjectRef<File?>
) {
    delay(delayTime.element)
    info(
        TAG,
        "otaWithSalveId: " + id.element + " " + filePath.element + " " + otaFile.element?.length()
    )
    val setting: OtaSetting = getOtaSetting(filePath.element!!)
    // id, filePath and mOtaController must be non-null, or !! throws; toByte keeps the low 8 bits,
    // so 256 becomes 0.
    mOtaController!!.setSalveId(id.element!!.toByte(), setting)
    delay(500)
}
