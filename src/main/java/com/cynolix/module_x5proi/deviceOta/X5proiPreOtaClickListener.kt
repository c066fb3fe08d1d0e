/*
 * Guards a click on X5proiOtaActivity. A click is ignored when it comes less than 400 ms after the
 * time held in lastClick: clicks at 1000 ms and 1300 ms give a gap of 300, so the second is
 * dropped. An accepted click stores the current time, sends a pushEvent when the view's tag
 * contains "T6", and then goes on to the BLE check.
 */
package com.cynolix.module_x5proi.deviceOta

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

internal class X5proiPreOtaClickListener(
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
        lastClick.element = System.currentTimeMillis()
        if (v.tag != null && (v.tag.toString()).contains("T6")) v.context.pushEvent(v.tag.toString())
        // preOta runs only when checkBleState returns true, but the click still resets the 400 ms
        // window.
        if (activity.checkBleState()) {
            activity.preOta()
        }
    }
}
