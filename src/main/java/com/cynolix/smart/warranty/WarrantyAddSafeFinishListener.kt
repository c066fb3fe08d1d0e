/*
 * Back-button listener that logs each gap and ignores clicks within 400 ms of the last accepted
 * one. It reports tags containing T6 as events and then finishes the activity.
 */
package com.cynolix.smart.warranty

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

//返回
class WarrantyAddSafeFinishListener(val lastClick:Ref.LongRef,val logTag:String,val activity: WarrantyAddActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 按下事件时间间隔设置 400ms
        var gap = System.currentTimeMillis() - lastClick.element
        info(logTag,"setSafeListener:gapss $gap 400")
        // A negative gap from a clock change becomes exactly 400, which passes the check.
        if (gap < 0) gap = 400
        if (gap < 400) {
            return
        } else {
            lastClick.element = System.currentTimeMillis()
        }
        // Only tags that contain "T6" are reported. Other tags are ignored here, unlike the 300 ms
        // list listeners.
        if (v!!.tag != null && v!!.tag.toString().contains("T6")) {
            pushEvent(v.context!!, v!!.tag.toString())
        }
        activity.finish()
    }
}
