/*
 * Closes the activity on a click that lands 400 ms or more after the last accepted one, after
 * pushing any "T6" tag as an event.
 */
package com.cynolix.module_x5proi

import android.view.View
import kotlin.jvm.internal.Ref

class InitSafeClickListener7(
    private val lastClick: Ref.LongRef,
    private val logTag: String,
    private val activity: X5PROIManagerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tagSafe = System.currentTimeMillis() - lastClick.element
        com.cynolix.smart.utils.info(logTag, "setSafeListener:gapss $tagSafe 400")
        // The debounce keeps a quick double tap from reaching finish twice.
        if (tagSafe < 0 || tagSafe >= 400) {
            lastClick.element = System.currentTimeMillis()
            if (view.tag != null && view.tag.toString().contains("T6")) {
                com.cynolix.smart.utils.pushEvent(view.context, view.tag.toString())
            }
            activity.finish()
        } else {
            return
        }
    }
}
