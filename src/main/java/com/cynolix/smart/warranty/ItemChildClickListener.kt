/*
 * Handles taps on child views of list items with a 300 ms debounce. It reports any tag as an event
 * and hands off to the activity's onChildItemClick.
 */
package com.cynolix.smart.warranty

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class ItemChildClickListener(val lastClick:Ref.LongRef,val activity: WarrantyAddActivity) : OnItemChildClickListener {
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // 按下事件时间间隔设置 300ms
        var gap = System.currentTimeMillis() - lastClick.element
        // The clock may have been moved back, which gives a negative gap. Setting the gap to 300
        // passes the check rather than blocking taps.
        if (gap < 0) gap = 300
        if (gap < 300) {
            return
        } else {
            // Any box passed in as the same LongRef shares this timestamp, so listeners holding
            // one instance debounce each other's taps.
            lastClick.element = System.currentTimeMillis()
        }
        if (view.tag != null) {
            pushEvent(view.context, view.tag.toString())
        }
        activity.onChildItemClick(position, view)
    }

}
