/*
 * Draws a horizontal scale from minValue to maxValue in steps of scaleInterval, with an indicator
 * and the current number under it, and lets the user pick a value by dragging or tapping. Sizes
 * and range come from XML attributes in init. onDraw and the touch handling rebuild the same track
 * ends, inset from the padding by half the indicator width plus 20dp, so a drawn tick and a
 * touched x map to the same step. Every value change goes through setCurrentValue, which snaps to
 * a step, notifies the listener and redraws.
 */
package com.cynolix.module_x5proi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.cynolix.devicex5proi.R
import com.cynolix.smart.utils.ScreenUtils
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

class ScaleSelectView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 自定义属性
    private var scaleLineWidth: Float = 2f
    private var scaleLineHeight: Float = 20f
    private var scaleLineColor: Int = Color.GRAY
    private var scaleTextSize: Float = 30f
    private var scaleTextColor: Int = Color.WHITE
    private var scaleTextMargin: Float = 20f
    private var firstLastScaleLineHeight: Float = 30f
    private var indicatorWidth: Int = 40 // 指示器宽度
    private var indicatorHeight: Int = 40 // 指示器高度

    // 数值相关
    private var minValue: Int = 0
    private var maxValue: Int = 100
    private var currentValue: Int = 50
    private var scaleInterval: Int = 10 // 刻度间隔
    private var perScaleWidth: Float = 30f // 每个刻度的宽度

    private var indicatorDrawable: Drawable? = null

    // 值变化监听器
    private var onValueChangeListener: ((Int) -> Unit)? = null

    private var lastX: Float = 0f
    private var lastY: Float = 0f
    private var isDragging: Boolean = false
    private var isHorizontalMove: Boolean = false
    /**
     * Movement under this distance from the down point counts as a tap; beyond it, the gesture is
     * sorted into a horizontal drag or a vertical scroll.
     */
    private val touchSlop: Float = dpToPx(8f) // 触摸滑动阈值
    private var initialX: Float = 0f
    private var initialY: Float = 0f
    /**
     * Two-argument form that layout inflation calls; the primary constructor's default arguments
     * do not produce Java overloads.
     */
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    init {
        // Without attributes every field keeps its default, indicatorDrawable stays null so no
        // indicator is drawn, and the end-tick height stays 30.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ScaleSelectView)
            scaleLineWidth = typedArray.getDimension(R.styleable.ScaleSelectView_scaleLineWidth, scaleLineWidth)
            scaleLineHeight = typedArray.getDimension(R.styleable.ScaleSelectView_scaleLineHeight, scaleLineHeight)
            scaleLineColor = typedArray.getColor(R.styleable.ScaleSelectView_scaleLineColor, scaleLineColor)
            scaleTextSize = typedArray.getDimension(R.styleable.ScaleSelectView_scaleTextSize, scaleTextSize)
            scaleTextColor = typedArray.getColor(R.styleable.ScaleSelectView_scaleTextColor, scaleTextColor)
            scaleTextMargin = typedArray.getDimension(R.styleable.ScaleSelectView_scaleTextMargin, scaleTextMargin)
            minValue = typedArray.getInt(R.styleable.ScaleSelectView_minValue, minValue)
            maxValue = typedArray.getInt(R.styleable.ScaleSelectView_maxValue, maxValue)
            currentValue = typedArray.getInt(R.styleable.ScaleSelectView_currentValue, currentValue)
            scaleInterval = typedArray.getInt(R.styleable.ScaleSelectView_scaleInterval, scaleInterval)
            indicatorDrawable = ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.ScaleSelectView_indicatorDrawable, R.drawable.de_scalebar))
            indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.ScaleSelectView_indicatorWidth, indicatorWidth)
            indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.ScaleSelectView_indicatorHeight, indicatorHeight)
            perScaleWidth = typedArray.getDimension(R.styleable.ScaleSelectView_perScaleWidth, perScaleWidth)
            // When attributes exist, end ticks are 1.5 times the regular tick height, replacing
            // the default 30; a 20px tick gives 30px end ticks.
            firstLastScaleLineHeight = scaleLineHeight * 1.5f
            typedArray.recycle()
        }

        // The same Paint draws ticks and value text; onDraw only switches its color, so stroke
        // width and text size are set once here.
        paint.strokeWidth = scaleLineWidth
        paint.textSize = scaleTextSize
    }

    /**
     * 测量尺寸，用于计算每个刻度之间的宽度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height fits the indicator, the end tick, the text and two text margins plus padding;
        // width is whatever the parent offers.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = (indicatorHeight + firstLastScaleLineHeight + scaleTextSize + scaleTextMargin * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec))

        // perScaleWidth根据控件宽度动态计算
        val usableWidth = width - paddingLeft - paddingRight
        // Integer division: 0 to 100 in steps of 10 gives 10 gaps and 11 ticks, and a
        // scaleInterval of 0 throws ArithmeticException. onDraw replaces this width with one based
        // on the inset track.
        val totalScaleCount = (maxValue - minValue) / scaleInterval
        perScaleWidth = usableWidth.toFloat() / totalScaleCount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The track starts half an indicator plus 20dp inside the left padding and ends the same
        // distance inside the right, which keeps the indicator inside the padding at both
        // extremes; indicatorWidth / 2 is integer division.
        val indicatorCenterX = paddingLeft + indicatorWidth / 2 + dpToPx(20f)
        val scaleStartX = indicatorCenterX
        val scaleEndX = width - paddingRight - indicatorWidth / 2 - dpToPx(20f)
        val totalScaleCount = (maxValue - minValue) / scaleInterval
        val actualScaleWidth = (scaleEndX - scaleStartX) / totalScaleCount
        perScaleWidth = actualScaleWidth

        // 计算刻度条的可用高度
        val textHeight = paint.fontMetrics.descent - paint.fontMetrics.ascent
        val marginText = dpToPx(6f) // 刻度条与文字间距

        // 缩短刻度区域高度，底部留出空间给数字
        val scaleBlockHeight = (height - paddingTop - paddingBottom - textHeight - marginText)
        val scaleHeight = scaleBlockHeight - dpToPx(2f)
        val scaleTop = paddingTop + dpToPx(1f)

        // 绘制背景色块
        val bgPaint = Paint().apply {
            color = Color.parseColor("#0affffff")
            isAntiAlias = true
        }
        val bgRect = RectF(
            paddingLeft.toFloat(),
            scaleTop.toFloat(),
            width - paddingRight.toFloat(),
            scaleTop + scaleHeight
        )
        // The rounded background spans the full padded width, wider than the tick track.
        canvas.drawRoundRect(bgRect, dpToPx(8f), dpToPx(8f), bgPaint)

        // 绘制刻度线
        val j = height
        paint.color = scaleLineColor
        // 刻度线起始点，居中于刻度条
        val scaleLineY = scaleTop + scaleHeight / 2f
        for (i in 0..totalScaleCount) {
            val scaleValue = minValue + i * scaleInterval
            val x = scaleStartX + i * perScaleWidth

            // 设置刻度线高度
            val tickHeight = when {
                // With 0 to 100 in steps of 10, 0 and 100 get end ticks, 50 gets full height and
                // the rest get half. The divisibility test uses the raw value, not its offset from
                // minValue.
                scaleValue == minValue || scaleValue == maxValue -> firstLastScaleLineHeight
                scaleValue % (scaleInterval * 5) == 0 -> scaleLineHeight
                else -> scaleLineHeight / 2
            }

            // 调整刻度线位置（上下扩展）
            canvas.drawLine(
                x,
                scaleLineY - tickHeight / 2,
                x,
                scaleLineY + tickHeight / 2,
                paint
            )
        }

        // 绘制指示器（居中于刻度条）
        indicatorDrawable?.let {
            // The step index uses integer division, so with minValue 0, interval 10 and current 50
            // the indicator centers at scaleStartX + 5 × perScaleWidth.
            val left = ((scaleStartX + ((currentValue - minValue) / scaleInterval) * perScaleWidth) - indicatorWidth / 2).toInt()
            val top = paddingTop
            val right = left + indicatorWidth
            // Extends 4dp below the scale block, into the gap above the text.
            val bottom = (paddingTop + scaleBlockHeight).toInt() + ScreenUtils.dip2px(context, 4f)
            it.setBounds( left, top, right, bottom)
            it.draw(canvas)
        }

        // 绘制当前值
        paint.color = scaleTextColor
        val valueText = currentValue.toString()
        val textWidth = paint.measureText(valueText)
        // Centered under the indicator; the baseline sits half the 6dp gap plus one text height
        // below the scale block.
        val textX = scaleStartX + ((currentValue - minValue) / scaleInterval) * perScaleWidth - textWidth / 2
        val textY = paddingTop + scaleBlockHeight + marginText / 2 + textHeight
        canvas.drawText(valueText, textX, textY, paint)
    }

    private fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true claims the gesture, and parent interception stays blocked until the
            // move direction is known.
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                initialY = event.y
                lastX = event.x
                lastY = event.y
                isDragging = true
                isHorizontalMove = false
                // 请求父控件不要拦截，等待判断
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // 计算滑动方向
                if (isDragging) {
                    val dx = Math.abs(event.x - initialX)
                    val dy = Math.abs(event.y - initialY)
                    // 还没判断方向
                    if (!isHorizontalMove) {
                        // Direction is decided once per gesture, on the first move beyond
                        // touchSlop from the down point; until then, moves are consumed without
                        // changing the value.
                        if (dx > touchSlop || dy > touchSlop) {
                            if (dy > dx) {
                                // 垂直为主，允许父控件滚动
                                isDragging = false
                                parent.requestDisallowInterceptTouchEvent(false)
                                return false
                            } else {
                                // 水平为主，禁止父控件滚动
                                isHorizontalMove = true
                            }
                        } else {
                            // 滑动距离不够，继续等待
                            return true
                        }
                    }
                    // 横向滑动时更新数值
                    if (isHorizontalMove) {
                        val indicatorCenterX = paddingLeft + indicatorWidth / 2 + dpToPx(20f)
                        val scaleStartX = indicatorCenterX
                        val scaleEndX = width - paddingRight - indicatorWidth / 2 - dpToPx(20f)
                        val totalScaleCount = (maxValue - minValue) / scaleInterval
                        val touchableWidth = scaleEndX - scaleStartX
                        // 边缘阈值，单位像素，可根据体验调整
                        val edgeThreshold = dpToPx(30f)
                        val x = event.x
                        if (x <= scaleStartX + edgeThreshold) {
                            if (currentValue != minValue) {
                                setCurrentValue(minValue)
                            }
                        } else if (x >= scaleEndX - edgeThreshold) {
                            if (currentValue != maxValue) {
                                setCurrentValue(maxValue)
                            }
                        } else {
                            // Maps x to the nearest step: on a 300px track with 10 steps, x at
                            // 137px past scaleStartX gives 137 / 300 × 10 ≈ 4.57, rounded to 5, so
                            // the value is 50.
                            val scaleValue = ((x - scaleStartX) / touchableWidth * totalScaleCount).roundToInt()
                            val newValue = (minValue + scaleValue * scaleInterval).coerceIn(minValue, maxValue)
                            if (newValue != currentValue) {
                                setCurrentValue(newValue)
                            }
                        }
                    }
                    lastX = event.x
                    lastY = event.y
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A gesture that never locked horizontally and stayed within touchSlop counts as a
                // tap and jumps to the nearest step, without the edge snapping used while
                // dragging; ACTION_CANCEL also takes this path.
                if (isDragging && !isHorizontalMove) {
                    // 只在未滑动时触发点击跳转
                    if (Math.abs(event.x - initialX) < touchSlop && Math.abs(event.y - initialY) < touchSlop) {
                        val indicatorCenterX = paddingLeft + indicatorWidth / 2 + dpToPx(20f)
                        val scaleStartX = indicatorCenterX
                        val scaleEndX = width - paddingRight - indicatorWidth / 2 - dpToPx(20f)
                        val totalScaleCount = (maxValue - minValue) / scaleInterval
                        val touchableWidth = scaleEndX - scaleStartX
                        val scaleValue = ((event.x - scaleStartX) / touchableWidth * totalScaleCount).roundToInt()
                        setCurrentValue((minValue + scaleValue * scaleInterval).coerceIn(minValue, maxValue))
                    }
                }
                // Every up or cancel resets the gesture flags and releases the parent.
                isDragging = false
                isHorizontalMove = false
                parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    fun setCurrentValue(value: Int) {
        // 确保值在有效范围内并符合步进间隔
        val normalizedValue = ((value - minValue) / scaleInterval * scaleInterval + minValue).coerceIn(minValue, maxValue)
        // The listener and redraw run only on a real change, so repeated moves within one step
        // notify once; the listener fires before the redraw request.
        if (normalizedValue != currentValue) {
            currentValue = normalizedValue
            onValueChangeListener?.invoke(normalizedValue)
            invalidate()
        }
    }

    fun getCurrentValue(): Int {
        return currentValue
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    fun setOnValueChangeListener(listener: (Int) -> Unit) {
        onValueChangeListener = listener
    }
}
