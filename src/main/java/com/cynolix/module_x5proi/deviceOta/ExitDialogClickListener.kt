/*
 * Debounces taps on the exit control: once 400 ms or more passed since lastClick, it stores the
 * new time, reports a "T6" tag through pushEvent and opens the owner's exit dialog.
 */
package com.cynolix.module_x5proi.deviceOta

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class ExitDialogClickListener(
    lastClick: Ref.LongRef, TAG: String,
    owner: OtaServiceActivity
) : View.OnClickListener {
    private val lastClick: Ref.LongRef = lastClick
    private val TAG: String = TAG
    private val owner: OtaServiceActivity = owner
    //点击时间
    override fun onClick(v: View) {
        var gap = System.currentTimeMillis() - lastClick.element
        info(TAG, "setSafeListener:gapss $gap 400")
        if (gap < 0) gap = 400
        if (gap >= 400L) {
            lastClick.element = System.currentTimeMillis()
            // A null tag or one without "T6" skips reporting, but the dialog still opens.
            if (v.tag != null && v.tag.toString().contains("T6")) {
                v.context.pushEvent(v.tag.toString())
            }
            owner.showExitDialog()
        }
    }
}
