/*
 * Waits 5 s, then disconnects the GATT connection, doing nothing when it is null.
 */
package com.cynolix.module_x5proi.deviceOta

import kotlinx.coroutines.delay

@Suppress("FunctionName")
private suspend fun OtaServiceActivity.`access$disconnectTask`() {
    delay(5000)
    if (mGattConnection != null)
        mGattConnection!!.disconnect()

}
