/*
 * Debounced tap handler that opens OtaSettingActivity from the owner when at least 400 ms passed
 * since the time in lastClick.
 */
package com.cynolix.module_x5proi.deviceOta

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class StartActivityClickListener(
    lastClick: Ref.LongRef, TAG: String,
    owner: OtaServiceActivity
) : View.OnClickListener {
    private val lastClick: Ref.LongRef = lastClick
    private val TAG: String = TAG
    private val owner: OtaServiceActivity = owner
    //点击时间
    override fun onClick(v: View) {
        var gap = System.currentTimeMillis() - lastClick.element
        info(TAG, "setSafeListener:gapss $gap 400")
        if (gap < 0) gap = 400
        if (gap >= 400L) {
            // The time is stored before the action, so any tap within the next 400 ms is ignored.
            lastClick.element = System.currentTimeMillis()
            // Only tags containing "T6" are reported; a null tag skips reporting, but the activity
            // still opens.
            if (v.tag != null && v.tag.toString().contains("T6")) {
                v.context.pushEvent(v.tag.toString())
            }
            owner.startActivity(OtaSettingActivity::class.java)
        }
    }
}
