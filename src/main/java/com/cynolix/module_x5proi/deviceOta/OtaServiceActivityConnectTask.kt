/*
 * After a 3 s wait, opens a GATT connection on the UI thread to the device whose address is in
 * macAddress. It then builds an OTA controller over that connection and marks OTA as started.
 */
package com.cynolix.module_x5proi.deviceOta

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.telink.ota.ble.GattConnection
import com.telink.ota.ble.OtaController
import com.cynolix.smart.utils.info
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

@Suppress("FunctionName")
private suspend fun OtaServiceActivity.`access$connectTask`(macAddress: Ref.ObjectRef<String>) {
    delay(3000L)
    this@`access$connectTask`.runOnUiThread {
        info(TAG, "connectOtaDevice: ")
        otaStart = true
        val device: BluetoothDevice =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress.element)
        mGattConnection = GattConnection(this@`access$connectTask`)
        // The callback is set before connect so that early connection events reach CONN_CB.
        if (mGattConnection != null) {
            mGattConnection!!.setConnectionCallback(CONN_CB)
        }
        if (mGattConnection != null) {
            mGattConnection!!.connect(device)
        }
        mOtaController = OtaController(mGattConnection)
        if (mOtaController != null) {
            mOtaController!!.setOtaCallback((OTA_CB))
        }
        // Upload progress tracking restarts at zero for this session.
        lastUploadProgress = 0
    }

}
