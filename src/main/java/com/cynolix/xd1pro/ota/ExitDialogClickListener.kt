/*
 * Debounced click handler that opens the activity's exit dialog. It uses the same 400 ms gap rule,
 * and the last-accepted time is held in a caller-supplied LongRef.
 */
package com.cynolix.xd1pro.ota

import android.view.View
import com.cynolix.smart.utils.pushEvent
import com.cynolix.smart.utils.info
import kotlin.jvm.internal.Ref

internal class ExitDialogClickListener(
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
      // The time is stamped before the dialog opens. For example, with clicks at 1000 and 1300 ms,
      // the second has a gap of 300 and is dropped.
      lastClick.element = System.currentTimeMillis()
      if (v?.tag?.toString()?.contains("T6") == true) {
        pushEvent(v.context, v.tag.toString())
      }
      activity.showExitDialog()
    }
  }
}
