/*
 * Turns touches on a quick-index RecyclerView into region jumps. It claims every touch event and
 * maps the finger's y position to a row index, using the height of row 0 as the row height. DOWN
 * and MOVE both call showQuickRegion, so dragging scrubs through entries. The layout manager is
 * read through an ObjectRef, which must be set before the first touch.
 */
package com.cynolix.smart.language

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

private class RegionSelectActivityTouchListener(
    private val regionQuickLayoutManager: Ref.ObjectRef<LinearLayoutManager>,
    private val activity: RegionSelectActivity
) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Returning true sends every gesture to onTouchEvent, so child item views never receive
        // these touches.
        return true
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        val firstView = regionQuickLayoutManager.element!!.findViewByPosition(0)
        val firstItemTop = if (firstView != null) firstView.top else 0
        val viewByPosition = regionQuickLayoutManager.element!!.findViewByPosition(0)
        // Row height comes from item 0; if that row isn't laid out, the touch is ignored.
        val itemHeight = viewByPosition?.height ?: return
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // Example: y = 130 with a row height of 40 gives 3.25, which truncates to index 3.
                // The index is not clamped to the list size.
                val index = e.y / itemHeight!!
                activity.showQuickRegion(index.toInt())
            }

            MotionEvent.ACTION_MOVE -> {
                val index = e.y / itemHeight!!
                activity.showQuickRegion(index.toInt())
            }
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
