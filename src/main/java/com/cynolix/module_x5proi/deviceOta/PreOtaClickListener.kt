/*
 * Debounced tap handler: after 400 ms since the time in lastClick, it may report a "T6" tag and
 * begins OTA preparation on the owner.
 */
package com.cynolix.module_x5proi.deviceOta

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class PreOtaClickListener(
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
            lastClick.element = System.currentTimeMillis()

            if (v.tag != null && v.tag.toString().contains("T6")) {
                v.context.pushEvent(v.tag.toString())
            }
            // preOta runs only when checkBleState returns true. Otherwise the tap is still used
            // up, because lastClick was already updated.
            owner.takeIf { it.checkBleState() }?.let { owner.preOta() }
        }
    }
}
