/*
 * Debounced click handler that asks the activity for the device version. Clicks less than 400 ms
 * after the last accepted one are ignored. The last-accepted time lives in a LongRef that the
 * caller passes in.
 */
package com.cynolix.xd1pro.ota

import android.view.View
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.info
import kotlin.jvm.internal.Ref

internal class DeviceVersionClickListener(
  private val lastClick: Ref.LongRef,
  private val logTag: String,
  private val activity: Xd1ProOtaActivity,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    var gapss: Long = System.currentTimeMillis() - lastClick.element
    info(logTag,"setSafeListener:gapss $gapss ${400}")
    // A negative gap means the clock went backwards, so it is treated as 400 and the click is
    // accepted.
    if (gapss < 0) {
      gapss = 400
    }
    if (gapss >= 400) {
      lastClick.element = System.currentTimeMillis()
      // Only view tags containing T6 are reported as events.
      if (v?.tag?.toString()?.contains("T6") == true) {
        pushEvent(v.context, v.tag.toString())
      }
      activity.getDeviceVersion()
    }
  }
}
