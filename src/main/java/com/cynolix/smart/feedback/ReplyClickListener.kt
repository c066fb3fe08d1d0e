/*
 * Debounces the reply button with a 400 ms window shared through the LongRef and hands the current
 * text of the input to the activity's replyFeedBack.
 */
package com.cynolix.smart.feedback

import android.view.View
import android.widget.EditText
import com.cynolix.smart.utils.info
import com.cynolix.smart.utils.pushEvent
import kotlin.jvm.internal.Ref

class ReplyClickListener(
    private val lastClick: Ref.LongRef,
    private val tagName: String,
    private val activity: FeedbackDetailActivity,
    private val editFeedBackContent: Ref.ObjectRef<EditText?>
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
        // Text is read at click time, passed as-is with no trimming or empty check here, and the
        // ObjectRef must already hold the EditText or !! throws.
        activity.replyFeedBack(editFeedBackContent.element!!.text.toString())
    }

}
