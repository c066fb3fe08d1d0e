/*
 * Handles the raise-height button. Taps are debounced through a timestamp the caller holds in a
 * Ref, and tagged views are reported as events. Unless the lock checkbox is checked, the listener
 * stops the running height mode and sends the device a height one unit above the current one.
 */
package com.cynolix.xd1pro

import android.text.TextUtils
import android.view.View
import com.cynolix.smart.ble.setHeightWithValue
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import com.cynolix.xd1pro.utils.checkLimitHeight
import kotlin.jvm.internal.Ref

class HeightButtonClickListener1(
    private val lastClick: Ref.LongRef,
    private val logTag: String,
    private val activity: Xd1proManangerActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        var gapss = System.currentTimeMillis() - lastClick.element
        info(logTag, "setSafeListener:gapss ${gapss} 400")
        if (gapss < 0) gapss = 400
        // Taps less than 400 ms after the last accepted tap are dropped before any other work is
        // done.
        if (gapss < 400) return
        lastClick.element = System.currentTimeMillis()
        if (view.tag != null && view.tag.toString().contains("T6")) {
            pushEvent(view.context, view.tag.toString())
        }
        // When the lock is on, only the lock dialog appears and no command goes out.
        if (activity.binding.layoutLock.checkboxSysNotify.isChecked) {
            activity.showLockDialog()
            return
        }
        activity.stopHeightMode()
        val currentHeightValue = activity.getCurrentHeightValue()
        // 0 = raise; an empty result means the limit is not reached
        if (TextUtils.isEmpty(checkLimitHeight(0, currentHeightValue, activity))) {
            // For example, a current value of 80 gives 81000. Results are clamped to 71000–117000,
            // so a value of 116 or more sends 117000.
            val heightValue = ((currentHeightValue + 1) * 1000).coerceIn(71000, 117000)
            activity.sendDataToDevice(
                activity.bindDeviceResultBean?.macAddress,
                setHeightWithValue(heightValue)
            )
        }
    }
}
