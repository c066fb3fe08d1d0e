package com.cynolix.smart.feedback

import android.view.View
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

/**
 * Debounced back action. The tag event is pushed only when the tag contains "T6", and the screen
 * finishes with or without a tag.
 */
class FinishClickListener(
    private val lastClick: Ref.LongRef,
    private val tagName: String,
    private val activity: FeedbackDetailActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ignore clicks closer than 400 ms to the previous one; a negative gap counts as a full interval
        var gapss = System.currentTimeMillis() - lastClick.element
        info(tagName, "setSafeListener:gapss $gapss 400")
        if (gapss < 0) {
            gapss = 400
        }
        if (gapss < 400) {
            return
        }
        lastClick.element = System.currentTimeMillis()
        if (v.tag != null && v.tag.toString().contains("T6")) {
            v.context.pushEvent(v.tag.toString())
        }
        activity.finish()
    }

}
