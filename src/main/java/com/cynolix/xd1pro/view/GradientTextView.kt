/*
 * Draws the text with a linear gradient shader whose span runs across the measured width or the
 * text size of the current text. Colors and direction come first from XML attributes in init. They
 * can be changed later through the two setters, which rebuild the shader and redraw. The shader is
 * built from the text as it is when init or a setter runs.
 */
package com.cynolix.xd1pro.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.cynolix.xd1pro.R

class GradientTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Default colors, kept when the XML gives no color array or an empty one.
     */
    private var gradientColors: IntArray = intArrayOf(
        ContextCompat.getColor(context, android.R.color.holo_blue_bright),
        ContextCompat.getColor(context, android.R.color.holo_green_light),
        ContextCompat.getColor(context, android.R.color.holo_orange_light)
    )

    private var gradientDirection: Int = 0  // 0: left to right, 1: top to bottom, 2: right to left, 3: bottom to top

    init {

        // Attributes are read once at construction, and the typed array is recycled only after the
        // shader is built.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView)
        val id = ta.getResourceId(R.styleable.GradientTextView_gradientColors, 0)
        if (id != 0) {
            val temp = context.resources.getIntArray(id)
            if (temp.isNotEmpty()) gradientColors = temp
        }
        gradientDirection = ta.getInt(R.styleable.GradientTextView_gradientDirection, 0)
        val gradient = createGradient()
        paint.shader = gradient
        ta.recycle()
    }

    private fun createGradient(): LinearGradient {
        // The span is the measured width of the text in one line, not the view width.
        val width = paint.measureText(text.toString())
        val height = paint.textSize
        var x0 = 0f
        var y0 = 0f
        var x1 = 0f
        var y1 = 0f

        // Any unknown direction value falls back to left to right.
        when(gradientDirection){
            0->{
                x1 = width
            }
            1->{
                y1 = height
            }
            2->{
                x0 = width
            }
            3->{
                y0 = height
            }
            else->{
                x1 = width
            }
        }
        // With exactly two colors, the positions put the whole blend in the first 20% of the span
        // and clamp the rest to the second color. With width 100, the text is solid second color
        // from x=20. Any other count spreads the colors evenly.
        val gradient = LinearGradient(
            x0,y0,
            x1,y1,
            gradientColors,
            if (gradientColors.size == 2) floatArrayOf(0.0f, 0.2f) else null,
            Shader.TileMode.CLAMP
        )
        return gradient
    }

    fun setGradientColors(vararg colors: Int) {
        gradientColors = colors
        updateGradient()
    }

    fun setGradientDirection(direction: Int) {
        gradientDirection = direction
        updateGradient()
    }

    /**
     * Both setters go through here, so the new shader takes effect on the next draw.
     */
    private fun updateGradient() {

        val gradient = createGradient()

        paint.shader = gradient
        invalidate() // 重新绘制
    }

    companion object
}
