package com.cynolix.smart.language

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

/**
 * Debounces a plain view click that closes the activity. Clicks less than 400 ms after the last
 * accepted one are dropped. An accepted click updates the caller's LongRef and logs under the
 * given name. It sends pushEvent only when the view's tag text contains "T6", then finishes the
 * activity.
 */
private class RegionSelectActivityInitSafeListener1(
    private val lastClick: Ref.LongRef,
    private val name: String,
    private val activity: RegionSelectActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val currentClick = System.currentTimeMillis()
        val gapss = currentClick - lastClick.element
        info(name, "setSafeListener:gapss $gapss 400")
        // A negative gap (clock moved back) is treated as long enough
        if ((if (gapss < 0) 400L else gapss) < 400) {
            return
        }
        lastClick.element = System.currentTimeMillis()
        // A null view throws here, but only after the click time has already been stored.
        val view = v!!
        if (view.tag != null) {
            if (view.tag.toString().contains("T6")) {
                pushEvent(view.context, view.tag.toString())
            }
        }
        activity.finish()
    }
}
