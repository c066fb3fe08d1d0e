/*
 * Shows the bottom dialogs of the device search flow through XPopup. One dialog reports a found
 * BLE scan result and its spu type, and one offers a retry when nothing is found. The found dialog
 * also vibrates the phone. The not-found variants hand their dialog to the shared
 * showEnableDragDialog helper.
 */
package com.cynolix.smart.utils

import android.content.Context
import com.lxj.xpopup.XPopup
import com.polidea.rxandroidble2.scan.ScanResult
import com.cynolix.smart.entiy.SpuType
import com.cynolix.smart.view.DeviceFindDialog
import com.cynolix.smart.view.DeviceNotFindDialog

// 发现设备弹窗
fun showDeviceFindDialog(
    context: Context,
    scanResult: ScanResult,
    equipmentType: SpuType?,
    onClickListener: DeviceFindDialog.onClickListener
) {
    val dialog = DeviceFindDialog(context)
    dialog.scanResult = scanResult
    dialog.equipmentType = equipmentType
    dialog.setOnclickListener(onClickListener)
    // The phone vibrates before the dialog appears, so the alert comes together with the popup.
    startVib(context)
    // The popup can be dragged, is not dismissed by a touch outside, and is destroyed on dismiss,
    // so each call builds a fresh dialog.
    XPopup.Builder(context)
        .enableDrag(true)
        .isViewMode(false)
        .dismissOnTouchOutside(false)
        .isDestroyOnDismiss(true)
        .asCustom(dialog).show()
}

/**
 * 设备查找不到弹窗
 */
fun showDeviceNotFindDialog(
    context: Context,
    retryListener: DeviceNotFindDialog.onClickListener,
) {
    val dialog = DeviceNotFindDialog(context)
    dialog.onclickListener = retryListener
    showEnableDragDialog(context, dialog, true)
}

fun showDeviceNotFindDialog(
    context: Context,
    retryListener: DeviceNotFindDialog.onClickListener,
    equipmentType: String?
) {
    val dialog = DeviceNotFindDialog(context)
    dialog.onclickListener = retryListener
    // Beyond the listener, the type string is the only difference from the two-argument overload.
    dialog.equipmentType = equipmentType
    showEnableDragDialog(context, dialog, true)
}
