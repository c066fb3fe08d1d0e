/*
 * Debounces whole-row taps in the feedback list with a 300 ms window held in the shared LongRef,
 * reports any non-null tag as an event and forwards the position to the activity's onItemClick.
 */
package com.cynolix.smart.feedback

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class FeedbackItemClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: FeedbackDetailActivity
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Ignore clicks closer than 300 ms to the previous one; a negative gap counts as a full interval
        var gap = System.currentTimeMillis() - lastClick.element
        info("setListSafeListener", "setListSafeListener: $gap")
        if (gap < 0) {
            gap = 300
        }
        if (gap < 300) {
            return
        }
        // With a stamp of 1000, a tap at 1200 gives a gap of 200 and is dropped without
        // restamping, while one at 1310 passes.
        lastClick.element = System.currentTimeMillis()
        if (view.tag != null) {
            view.context.pushEvent(view.tag.toString())
        }
        activity.onItemClick(position)
    }
}
