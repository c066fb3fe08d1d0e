/*
 * Debounces taps via the shared lastClick timestamp, then shows the activity's exit dialog.
 */
package com.cynolix.module_x5proi.deviceOta

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

internal class X5proiExitDialogClickListener(
    private val lastClick: Ref.LongRef,
    private val TAG: String,
    private val activity: X5proiOtaActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        var gap = System.currentTimeMillis() - lastClick.element
        info(TAG, "setSafeListener:gapss $gap 400")
        if (gap < 0) gap = 400L
        // A tap less than 400 ms after the last accepted one returns with no effect.
        if (gap < 400)
            return
        lastClick.element = System.currentTimeMillis()
        // Only views whose tag text contains "T6" trigger pushEvent, with that text as argument.
        if (v.tag != null && (v.tag.toString()).contains("T6")) v.context.pushEvent(v.tag.toString())
        activity.showExitDialog()
    }
}
