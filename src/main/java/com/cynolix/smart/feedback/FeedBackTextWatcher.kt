/*
 * Keeps the character counter and submit button in step with the input; both ObjectRefs must be
 * filled before the first edit or the !! reads throw.
 */
package com.cynolix.smart.feedback

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlin.jvm.internal.Ref

class FeedBackTextWatcher(
    private val tvFeedBackSumbit: Ref.ObjectRef<TextView?>,
    private val activity: FeedbackDetailActivity,
    private val tvContentTitle: Ref.ObjectRef<TextView?>
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            activity.showTextCount(tvContentTitle.element!!,s.length)
        }
        // A null Editable skips the counter yet enables submit; only empty text disables it, so
        // "ab" shows a count of 2 and enables.
        tvFeedBackSumbit.element!!.isEnabled = !(s != null && s.isEmpty())
    }
}
