/*
 * Closes the activity on a debounced click. When the view's tag contains "T6", an event is
 * recorded first.
 */
package com.cynolix.xd1pro

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class InitSafeClickListener1(
    private val lastClick: Ref.LongRef,
    private val logTag: String,
    private val activity: Xd1proManangerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        var gapss = System.currentTimeMillis() - lastClick.element
        info(logTag, "setSafeListener:gapss ${gapss} 400")
        // a negative gap (clock moved back) is treated as a valid click
        if (gapss < 0) gapss = 400
        if (gapss < 400) return
        // Stamps the accepted click, so any tap in the next 400 ms is ignored.
        lastClick.element = System.currentTimeMillis()
        if (view.tag != null && view.tag.toString().contains("T6")) {
            pushEvent(view.context, view.tag.toString())
        }
        activity.finish()
    }
}
