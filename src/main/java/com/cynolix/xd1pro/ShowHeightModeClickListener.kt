/*
 * Drops any click within 400 ms of the last handled one, timed through the passed-in lastClick; a
 * handled click pushes the view tag as an event when it contains "T6", then passes index to the
 * activity.
 */
package com.cynolix.xd1pro

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class ShowHeightModeClickListener(private val lastClick: Ref.LongRef, private val logTag: String, private val activity: Xd1proManangerActivity, private val index: Int) :
    View.OnClickListener {
    // minimum gap between two handled clicks, in milliseconds
    private val clickInterval = 400L

    override fun onClick(it: View) {
        val gap = System.currentTimeMillis() - lastClick.element
        info(logTag, "setSafeListener:gapss $gap $clickInterval")
        // A negative gap, as after the clock is set back, counts as a full interval, so the click
        // passes.
        val thresholdTime = if (gap < 0) clickInterval else gap
        if (thresholdTime < clickInterval) return
        lastClick.element = System.currentTimeMillis()
        if (it.tag != null && it.tag.toString().contains("T6")) {
            pushEvent(it.context, it.tag.toString())
        }
        activity.onHeightItemClick(index)
    }


}
