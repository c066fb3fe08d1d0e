/*
 * Text field that, while its own content can scroll vertically, asks its parent not to intercept
 * touches. A drag then scrolls the text instead of an outer scroll container. The request is
 * released again on lift or cancel.
 */
package com.cynolix.smart.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

class ScrollEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 内容可滚动时不让父布局拦截滑动
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // The value is true during down and move and false on up or cancel, which hands
            // interception back to the parent for the next gesture.
            parent?.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL)
        }
        return super.onTouchEvent(event)
    }
}
