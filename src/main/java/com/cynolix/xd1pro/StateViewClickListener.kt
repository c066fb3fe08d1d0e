/*
 * Debounces clicks and pushes an event for tags that contain "T6", with no further action. An
 * accepted tap only moves the shared timestamp and may report an event.
 */
package com.cynolix.xd1pro

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class StateViewClickListener(
    private val lastClick: Ref.LongRef,
    private val logTag: String
) : View.OnClickListener {
    override fun onClick(view: View) {
        var gapss = System.currentTimeMillis() - lastClick.element
        info(logTag, "setSafeListener:gapss ${gapss} 400")
        if (gapss < 0) gapss = 400
        if (gapss < 400) return
        lastClick.element = System.currentTimeMillis()
        if (view.tag != null && view.tag.toString().contains("T6")) {
            pushEvent(view.context, view.tag.toString())
        }
    }
}
