/*
 * Debounces taps via the shared lastClick timestamp, then asks the activity to fetch the device
 * version.
 */
package com.cynolix.module_x5proi.deviceOta

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

internal class X5proiDeviceVersionClickListener(
    private val lastClick: Ref.LongRef,
    private val TAG: String,
    private val activity: X5proiOtaActivity
) : View.OnClickListener {

    override fun onClick(v: View) {
        var gap = System.currentTimeMillis() - lastClick.element
        info(TAG, "setSafeListener:gapss $gap 400")
        if (gap < 0) gap = 400L
        if (gap < 400)
            return
        // The timestamp changes only for accepted taps, so repeated taps stay dropped until 400 ms
        // after the last accepted one.
        lastClick.element = System.currentTimeMillis()
        if (v.tag != null && (v.tag.toString()).contains("T6")) v.context.pushEvent(v.tag.toString())
        activity.getDeviceVersion()
    }
}
