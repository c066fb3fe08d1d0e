/*
 * Draws a text view's left compound drawable, the padding after it and the text as one block
 * centred across the view's width, by shifting the canvas sideways before the normal drawing. With
 * no left drawable it draws as a plain text view.
 */
package com.cynolix.smart.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Draws the left drawable and the text together in the horizontal centre.
 */
class CenterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val drawable = compoundDrawables[0]
        if (drawable != null) {
            // The block width is text width plus icon width plus the gap. For example, a view of
            // 300 with text 100, icon 24 and gap 8 gives 132, so the shift is (300 - 132) / 2 =
            // 84, less the left padding that super.onDraw adds back.
            val bodyWidth = paint.measureText(text.toString()) + drawable.intrinsicWidth + compoundDrawablePadding
            // The save and restore keep the shift confined to this one draw pass.
            canvas.save()
            canvas.translate((width - bodyWidth) / 2 - paddingLeft, 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
