/*
 * Checks the conditions for reaching a Bluetooth device before asking for runtime permissions.
 * preConnectDevice first calls isScanEnable, which needs Bluetooth switched on and, below Android
 * 12, a location provider switched on. If a check fails, it starts the remedy (the
 * enable-Bluetooth request or a dialog that leads to location settings) and returns false. In that
 * case the caller's callback is never invoked, so the caller must start again. Only when both
 * checks pass are the version-specific permissions requested through PermissionX, with explanation
 * dialogs, and the result is passed to the caller's callback. checkOpDevice stands apart and asks
 * the BleDeviceOperation singleton whether an address may be operated.
 */
package com.cynolix.smart.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.provider.Settings

import androidx.fragment.app.FragmentActivity

import com.example.common.permission.PermissionTipsDialog
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.cynolix.smart.base.BaseActivity

fun preConnectDevice(context: FragmentActivity, requestCallback: RequestCallback) {
    if (!isScanEnable(context)) {
        return
    }
    requestScanPermission(context, getBleRequestList(), requestCallback)
}


fun preConnectDevice(
    context: FragmentActivity,
    withCamera: Boolean,
    requestCallback: RequestCallback
) {
    if (!isScanEnable(context)) {
        return
    }

    // getBleRequestList builds a fresh list on each call, so adding CAMERA here does not affect
    // other requests.
    val requestList = getBleRequestList()
    if (withCamera) {
        requestList.add((android.Manifest.permission.CAMERA))
    }

    requestScanPermission(context, requestList, requestCallback)
}


fun isScanEnable(context: FragmentActivity): Boolean {
    //蓝牙不可用
    if (!isBleEnable(context)) {
        // Bluetooth is checked before location, so the user sees at most one prompt per call.
        enableBle(context)
        return false
    }

    //如果安卓版本小于12，需要检查定位服务
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        if (!isLocServiceEnable(context)) {
            showMsgDialog(
                context,
                "需要开启定位服务才能连接设备",
                getCancelText(context),
                getConfirmText(context)
            ) {
                // Only the confirm action of the dialog opens the system location settings;
                // cancelling leaves the connection attempt stopped.
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            return false
        }
    }
    return true
}

/**
 * Returns true on Android 12 and later without querying the LocationManager.
 */
fun isLocServiceEnable(context: Activity): Boolean {
    //只有安卓版本小于12需要检测定位服务
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        val locationManager: LocationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either the GPS or the network provider being enabled is enough.
        return gps || network
    }
    return true
}

fun enableBle(context: FragmentActivity) {
    // On Android 12 and later, the enable-Bluetooth intent needs BLUETOOTH_CONNECT, so permissions
    // are requested first. The intent is launched only when BLUETOOTH_CONNECT is granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        requestScanPermission(
            context,
            getBleRequestList(),
            object : RequestCallback {
                override fun onResult(
                    allGranted: Boolean,
                    grantedList: MutableList<String>,
                    deniedList: MutableList<String>
                ) {
                    if (grantedList.contains(android.Manifest.permission.BLUETOOTH_CONNECT)) {
                        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        context.startActivity(intent)
                    }
                }
            })
    } else {
        context.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }
}

fun isBleEnable(context: Activity): Boolean {
    // A device without Bluetooth has a null adapter, which is reported as disabled.
    val bluetoothAdapter =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    return bluetoothAdapter != null && bluetoothAdapter.isEnabled
}


/**
 * Android 12 and later use BLUETOOTH_SCAN plus BLUETOOTH_CONNECT. Older versions use
 * ACCESS_FINE_LOCATION.
 */
fun getBleRequestList(): ArrayList<String> {
    val requestList = arrayListOf<String>()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        requestList.add(android.Manifest.permission.BLUETOOTH_SCAN)
        requestList.add(android.Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        requestList.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
    }
    return requestList
}


fun requestScanPermission(
    activity: FragmentActivity,
    requestList: ArrayList<String>,
    requestCallback: RequestCallback
) {
    // explainReasonBeforeRequest shows the PermissionTipsDialog before the system prompt. For
    // permissions the user must grant in settings, the same dialog class is shown with
    // setRequestType(1). The final grant and deny lists go to requestCallback.
    PermissionX.init(activity)
        .permissions(requestList)
        .explainReasonBeforeRequest()
        .onExplainRequestReason { scope, deniedList ->
            val dialog = PermissionTipsDialog(activity, deniedList)
            scope.showRequestReasonDialog(dialog)
        }
        .onForwardToSettings { scope, deniedList ->
            val dialog = PermissionTipsDialog(activity, deniedList)
            dialog.setRequestType(1)
            scope.showForwardToSettingsDialog(dialog)
        }
        .request(requestCallback)

}




/**
 * The context is cast to BaseActivity<*>, so a call from any other Context throws
 * ClassCastException when couldOp is false. The toast uses a built-in Chinese text when
 * getShowText returns null.
 */
fun checkOpDevice(btaddress: String?,context: Context): Boolean {
    val couldOp = BleDeviceOperation.getInstance().isCouldOp(btaddress)
    if (!couldOp){
        (context as BaseActivity<*>).showTopToast(getShowText("device_low_battery_warning", context)?:"电量过低，请接入电源或充电后再使用此功能")
    }
    return couldOp
}
