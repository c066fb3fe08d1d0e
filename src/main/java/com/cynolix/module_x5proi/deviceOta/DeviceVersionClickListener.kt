/*
 * Ignores repeat taps: a tap acts only when at least 400 ms passed since the time held in
 * lastClick. It then passes a tag containing "T6" to pushEvent and asks the owner for the device
 * version.
 */
package com.cynolix.module_x5proi.deviceOta

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class DeviceVersionClickListener(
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
        // A negative gap from the clock moving back is set to 400, so that tap still passes.
        if (gap < 0) gap = 400
        if (gap >= 400L) {
            lastClick.element = System.currentTimeMillis()
            if (v.tag != null && v.tag.toString().contains("T6")) {
                v.context.pushEvent(v.tag.toString())
            }
            owner.getDeviceVersion()
        }
    }
}
