package com.cynolix.smart.scroller

import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * The offsets of LinearSmoothScroller, for a layout manager that no scroller is attached to.
 */
class Rangefinder(private val layoutManager: RecyclerView.LayoutManager) {
    fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
        if (!layoutManager.canScrollHorizontally()) return 0
        val params = view.layoutParams as RecyclerView.LayoutParams
        return calculateDtToFit(
            layoutManager.getDecoratedLeft(view) - params.leftMargin,
            layoutManager.getDecoratedRight(view) + params.rightMargin,
            layoutManager.paddingLeft, layoutManager.width - layoutManager.paddingRight, snapPreference
        )
    }

    fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        if (!layoutManager.canScrollVertically()) return 0
        val params = view.layoutParams as RecyclerView.LayoutParams
        return calculateDtToFit(
            layoutManager.getDecoratedTop(view) - params.topMargin,
            layoutManager.getDecoratedBottom(view) + params.bottomMargin,
            layoutManager.paddingTop, layoutManager.height - layoutManager.paddingBottom, snapPreference
        )
    }

    private fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int) =
        when (snapPreference) {
            LinearSmoothScroller.SNAP_TO_START -> boxStart - viewStart
            LinearSmoothScroller.SNAP_TO_END -> boxEnd - viewEnd
            else -> if (boxStart > viewStart) boxStart - viewStart else if (boxEnd < viewEnd) boxEnd - viewEnd else 0
        }
}
