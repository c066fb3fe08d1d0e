/*
 * Debounced click handler that starts the OTA preparation only when the activity's BLE check
 * passes. Clicks within 400 ms of the last accepted one are ignored.
 */
package com.cynolix.xd1pro.ota

import android.view.View
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.info
import kotlin.jvm.internal.Ref

internal class PreOtaClickListener(
  private val lastClick: Ref.LongRef,
  private val logTag: String,
  private val activity: Xd1ProOtaActivity,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    var gapss: Long = System.currentTimeMillis() - lastClick.element
    info(logTag,"setSafeListener:gapss $gapss ${400}")
    if (gapss < 0) {
      gapss = 400
    }
    if (gapss >= 400) {
      // The timestamp is updated even when the BLE check below fails, so a failed attempt still
      // blocks a retry for 400 ms.
      lastClick.element = System.currentTimeMillis()
      if (v?.tag?.toString()?.contains("T6") == true) {
        pushEvent(v.context, v.tag.toString())
      }
      if (activity.checkBleState()) {
        activity.preOta()
      }
    }
  }
}
