/*
 * Shows the light dialog on a debounced click. Taps within 400 ms of the last accepted one are
 * ignored, measured against the caller's lastClick reference.
 */
package com.cynolix.xd1pro

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class LightClickListener(
    private val lastClick: Ref.LongRef,
    private val logTag: String,
    private val activity: Xd1proManangerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        var gapss = System.currentTimeMillis() - lastClick.element
        info(logTag, "setSafeListener:gapss ${gapss} 400")
        // A negative gap counts as an accepted tap, so the listener cannot lock up.
        if (gapss < 0) gapss = 400
        if (gapss < 400) return
        lastClick.element = System.currentTimeMillis()
        if (view.tag != null && view.tag.toString().contains("T6")) {
            pushEvent(view.context, view.tag.toString())
        }
        activity.showLightDialog()
    }
}
