/*
 * After a 400 ms debounce and an optional "T6" event push, starts DeviceSettingActivity with the
 * activity's current device serialized to JSON under KEY_DEVICE.
 */
package com.cynolix.module_x5proi

import android.content.Intent
import android.view.View
import com.cynolix.module_x5proi.moreSetting.DeviceSettingActivity
import com.cynolix.smart.entiy.toJson
import kotlin.jvm.internal.Ref

class InitSafeClickListener3(
    private val lastClick: Ref.LongRef,
    private val logTag: String,
    private val activity: X5PROIManagerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tagSafe = System.currentTimeMillis() - lastClick.element
        com.cynolix.smart.utils.info(logTag, "setSafeListener:gapss $tagSafe 400")
        if (tagSafe < 0 || tagSafe >= 400) {
            lastClick.element = System.currentTimeMillis()
            // Tags are checked only on accepted clicks, so dropped repeats push no event.
            if (view.tag != null && view.tag.toString().contains("T6")) {
                com.cynolix.smart.utils.pushEvent(view.context, view.tag.toString())
            }
            // With no current device the click is still accepted and the timestamp updated, but no
            // screen opens.
            activity.currentDevice?.also {
                activity.startActivity(Intent(activity, DeviceSettingActivity::class.java).apply {
                    putExtra("KEY_DEVICE", it.toJson())
                })
            }
        } else {
            return
        }
    }
}
