/*
 * Handles the rename dialog's confirm action for one mode. A non-empty name goes into the shared
 * mode bean and one mode-name label, the activity re-lays out, and the bean is saved as JSON.
 */
package com.cynolix.module_x5proi

import com.cynolix.module_x5proi.moreSetting.X5PROModeDataBean
import com.cynolix.smart.entiy.toJson
import com.cynolix.smart.utils.userDataMMkv
import com.cynolix.smart.view.DeviceNameDialog
import kotlin.jvm.internal.Ref

private class ReNameDialogClickListener(private  val modeDataRef: Ref.ObjectRef<X5PROModeDataBean?>, private val position: Int, private val activity: X5PROIManagerActivity):DeviceNameDialog.onClickListener {
    override fun onConfirmClick(info: String) {
        // An empty name leaves the bean, the labels and the stored data unchanged.
        if (info.length == 0){
            return
        }
        modeDataRef.element?.name = info
        // Position 19 updates tvModeName3; every other position updates tvModeName4.
        if (position == 19 ){
            activity.binding.tvModeName3.text = info
        }else{
            activity.binding.tvModeName4.text = info
        }
        activity.adjustLayoutSupportPosition()
        // This runs after the name is set, so the saved JSON carries the new name. The key is
        // built from the device's MAC address and the position.
        userDataMMkv?.encode(getModeDataKey(activity.currentDevice?.macAddress,position), modeDataRef.element?.toJson())
    }

    override fun onCancelClick() {

    }
}
