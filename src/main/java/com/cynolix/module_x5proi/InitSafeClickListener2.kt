/*
 * Debounced click handler, 400 ms against the caller's LongRef, that pushes a "T6" tag as an event
 * and then opens the feedback screen through the common router.
 */
package com.cynolix.module_x5proi

import android.view.View
import com.ralravan.common.router.CommonRouterManger
import com.cynolix.smart.entiy.toJson
import kotlin.jvm.internal.Ref

class InitSafeClickListener2(
    private val lastClick: Ref.LongRef,
    private val logTag: String,
    private val activity: X5PROIManagerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tagSafe = System.currentTimeMillis() - lastClick.element
        com.cynolix.smart.utils.info(logTag, "setSafeListener:gapss $tagSafe 400")
        if (tagSafe < 0 || tagSafe >= 400) {
            lastClick.element = System.currentTimeMillis()
            if (view.tag != null && view.tag.toString().contains("T6")) {
                com.cynolix.smart.utils.pushEvent(view.context, view.tag.toString())
            }
            // The device is passed as JSON under KEY_DEVICE, the same key the device settings
            // screen receives.
            CommonRouterManger.getInstance().navigationActivityParams("/module_setting/FeedBackActivity", "KEY_DEVICE" to activity.currentDevice!!.toJson())
        } else {
            return
        }
    }
}
