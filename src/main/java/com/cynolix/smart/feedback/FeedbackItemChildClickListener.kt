/*
 * Debounces taps on child views of feedback list items with a 300 ms window, reporting any
 * non-null tag as an event before routing ivFeedBack taps to the picture viewer.
 */
package com.cynolix.smart.feedback

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cynolix.setting.R
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class FeedbackItemChildClickListener(
    private val lastClick: Ref.LongRef,
    private val activity: FeedbackDetailActivity
) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Ignore clicks closer than 300 ms to the previous one; a negative gap counts as a full interval
        var gap = System.currentTimeMillis() - lastClick.element
        if (gap < 0) {
            gap = 300
        }
        if (gap < 300) {
            return
        }
        lastClick.element = System.currentTimeMillis()
        if (view.tag != null) {
            view.context.pushEvent(view.tag.toString())
        }
        // Other ids still consume the window and push their tag but do nothing more; a view with
        // this id must be an ImageView or the cast throws.
        if (view.id == R.id.ivFeedBack) {
            activity.toPic(view as ImageView, position)
        }
    }
}
