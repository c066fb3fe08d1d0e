/*
 * Calls the activity's rotateRight for a click accepted 400 ms or more after the previous accepted
 * one, having first pushed any "T6" view tag as an event.
 */
package com.cynolix.module_x5proi

import android.view.View
import kotlin.jvm.internal.Ref

class RotateSafeClickListener1(
    private val lastClick: Ref.LongRef,
    private val logTag: String,
    private val activity: X5PROIManagerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tagSafe = System.currentTimeMillis() - lastClick.element
        com.cynolix.smart.utils.info(logTag, "setSafeListener:gapss $tagSafe 400")
        // Repeated taps inside the window are dropped rather than queued, so a fast burst yields
        // one rotateRight call.
        if (tagSafe < 0 || tagSafe >= 400) {
            lastClick.element = System.currentTimeMillis()
            if (view.tag != null && view.tag.toString().contains("T6")) {
                com.cynolix.smart.utils.pushEvent(view.context, view.tag.toString())
            }
            activity.rotateRight()
        } else {
            return
        }
    }
}
