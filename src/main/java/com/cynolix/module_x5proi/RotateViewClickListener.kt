/*
 * Debounces clicks: a click under 400 ms after the last accepted one is dropped; an accepted click
 * may push a tag event and then rotates left.
 */
package com.cynolix.module_x5proi

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

private class RotateViewClickListener(private val lastClick: Ref.LongRef, private val logTag: String, private val activity:X5PROIManagerActivity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        var gapss = System.currentTimeMillis() - lastClick.element
        info(logTag, "setSafeListener:gapss ${gapss} 400")
        // A negative gap, with the clock earlier than lastClick, becomes 400, so the click is
        // accepted.
        if (gapss < 0) {
            gapss = 400;
        }
        // Example: a click 250 ms after the last accepted one returns here.
        if (gapss < 400) {
            return
        }
        lastClick.element = System.currentTimeMillis()
        if (view?.tag != null && view!!.tag.toString().contains("T6")) {
            pushEvent(view!!.context, view!!.tag.toString())
        }
        activity.rotateLeft()
    }
}
