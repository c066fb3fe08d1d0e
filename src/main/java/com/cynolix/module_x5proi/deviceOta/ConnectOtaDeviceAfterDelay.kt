/*
 * After a three-second pause, opens a GATT connection to the given address on the UI thread. It
 * then builds the OTA controller over that connection and attaches the activity's connection and
 * OTA callbacks.
 */
package com.cynolix.module_x5proi.deviceOta

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import com.telink.ota.ble.GattConnection
import com.telink.ota.ble.OtaController
import com.cynolix.smart.utils.info
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 延迟连接ota设备
 */
internal suspend fun X5proiOtaActivity.connectOtaDeviceAfterDelay(macAddress: Ref.ObjectRef<String>) {
    delay(3000)
    runOnUiThread {
        info(TAG, "connectOtaDevice: ")
        otaStart = true
        val mBluetoothDevice: BluetoothDevice =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress.element)
        //蓝牙连接
        mGattConnection = GattConnection(this@connectOtaDeviceAfterDelay)
        mGattConnection?.setConnectionCallback(CONN_CB)
        mGattConnection?.connect(mBluetoothDevice)
        // The controller wraps the connection just created, so it must be built after
        // mGattConnection is assigned.
        mOtaController = OtaController(mGattConnection)
        mOtaController?.setOtaCallback(OTA_CB)
        lastUploadProgress = 0
    }
}
