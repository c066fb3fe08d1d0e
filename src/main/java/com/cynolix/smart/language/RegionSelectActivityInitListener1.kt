/*
 * Debounces list item clicks before opening the select-region dialog. A tap that comes less than
 * 300 ms after the last accepted tap is dropped. Otherwise the time is recorded, pushEvent
 * receives the view's tag text if a tag is set, and showSelectRegionDialog is called with the
 * tapped position. The last-click time lives in a LongRef owned by the caller.
 */
package com.cynolix.smart.language

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

private class RegionSelectActivityInitListener1(
    private val lastClick: Ref.LongRef,
    private val activity: RegionSelectActivity
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentClick = System.currentTimeMillis()
        // Example: last accepted at 1000, now 1250 gives a gap of 250, which is under 300, so the
        // tap is ignored.
        val gapss = currentClick - lastClick.element
        info("setListSafeListener", "setListSafeListener: $gapss")
        // A negative gap (clock moved back) is treated as long enough
        if ((if (gapss < 0) 300L else gapss) < 300) {
            return
        }
        // The time is stored before dispatching, so a second tap while the dialog opens is still
        // debounced.
        lastClick.element = System.currentTimeMillis()
        if (view.tag != null) {
            pushEvent(view.context, view.tag.toString())
        }
        activity.showSelectRegionDialog(position)
    }
}
