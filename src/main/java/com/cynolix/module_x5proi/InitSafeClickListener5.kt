/*
 * Opens the activity's sit reminder dialog on a click accepted 400 ms or more after the previous
 * accepted one, first pushing any "T6" tag as an event.
 */
package com.cynolix.module_x5proi

import android.view.View
import kotlin.jvm.internal.Ref

class InitSafeClickListener5(
    private val lastClick: Ref.LongRef,
    private val logTag: String,
    private val activity: X5PROIManagerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val tagSafe = System.currentTimeMillis() - lastClick.element
        com.cynolix.smart.utils.info(logTag, "setSafeListener:gapss $tagSafe 400")
        if (tagSafe < 0 || tagSafe >= 400) {
            lastClick.element = System.currentTimeMillis()
            // Any tag text containing "T6" qualifies, and the full tag string is what gets pushed.
            if (view.tag != null && view.tag.toString().contains("T6")) {
                com.cynolix.smart.utils.pushEvent(view.context, view.tag.toString())
            }
            activity.showSitReminderDialog()
        } else {
            return
        }
    }
}
