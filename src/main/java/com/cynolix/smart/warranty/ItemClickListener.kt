/*
 * Handles taps on whole list rows. Taps closer than 300 ms to the last accepted one are ignored, a
 * tag is reported as an event, and the activity's onItemClick gets the row.
 */
package com.cynolix.smart.warranty

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class ItemClickListener(val lastClick:Ref.LongRef,val activity: WarrantyAddActivity) : OnItemClickListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // 按下事件时间间隔设置 300ms
        var gap = System.currentTimeMillis() - lastClick.element
        // A negative gap comes from a clock change and is forced to 300, so the tap is accepted.
        if (gap < 0) gap = 300
        if (gap < 300) {
            return
        } else {
            // The time is recorded only when a tap passes. A tap at 1200 after one accepted at
            // 1000 is dropped and leaves the mark at 1000.
            lastClick.element = System.currentTimeMillis()
        }
        if (view.tag != null) {
            pushEvent(view.context, view.tag.toString())
        }
        activity.onItemClick(position, view)
    }

}
