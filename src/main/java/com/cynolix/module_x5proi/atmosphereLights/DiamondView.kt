/*
 * Draws a ring of dots around a diamond inscribed in the view's padded area and animates a
 * highlight that travels around it. Once the size is known, onSizeChanged builds the closed
 * four-vertex path, samples dot centres along it, then starts an endlessly repeating ValueAnimator
 * whose value is a dot index. Each animation tick writes either one highlighted index or a list of
 * every third index into shared fields, and onDraw reads those fields to colour and blur the
 * matching dots. The setters for layout-affecting properties rerun the same steps, so changes take
 * effect at once.
 */
package com.cynolix.module_x5proi.atmosphereLights

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.cynolix.devicex5proi.R
import kotlin.math.abs
import kotlin.math.sqrt

class DiamondView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 外观属性
    var borderColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    var borderWidth: Float = dpToPx(2f)
        set(value) {
            field = value
            invalidate()
        }

    var ballSize: Float = dpToPx(8f)
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Setting this rebuilds the positions and the animation. During construction pathLength is
     * still 0, so both steps return early until onSizeChanged runs.
     */
    var ballsPerSide: Int = 5
        set(value) {
            field = value
            calculateBallPositions()
            setupAnimation()
            invalidate()
        }

    var sideColor: Int = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }

    var highlightColor: Int = Color.RED
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Milliseconds each dot stays highlighted; the animator's duration is this value times the dot
     * count.
     */
    var highlightInterval: Int = 400
        set(value) {
            field = value
            setupAnimation()
        }

    /**
     * Index of the single highlighted dot, written by the animator and read by onDraw only when
     * single-animation mode is on.
     */
    var hightLightPosition=0

    /**
     * Read on every animation tick, so changing it flips the direction without restarting the
     * animator.
     */
    var reverse=true

    // 绘制用的工具
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val diamondPath = Path()
    private val pathMeasure = PathMeasure()

    // 动画相关
    private var animator: ValueAnimator? = null
    private var pathLength = 0f
    private var totalDistance = 0f

    // 存储小球位置的列表
    private val ballPositions = mutableListOf<BallPosition>()
    // 存储路径分段的距离
    private val segmentDistances = mutableListOf<Float>()

    // 存储菱形的四个顶点
    private val vertices = mutableListOf<PointF>()
    private var glowColor = Color.argb(150, 255, 255, 255) // 半透明白色光晕
    private var glowRadius = dpToPx(4f)
    private var glowIntensity = 1.5f
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        isFilterBitmap = true
    }
    /**
     * Chooses between lighting only hightLightPosition and lighting every index in
     * hightLightPoaitionArray.
     */
    private var isSingleAnim=false
    fun setSingleAnim(b:Boolean){
        isSingleAnim=b
        invalidate()
    }

    // 添加光晕模糊滤镜
    val blurMaskFilter= BlurMaskFilter(glowRadius, BlurMaskFilter.Blur.SOLID)
    /**
     * SOLID blur keeps the dot filled and adds a soft halo outside it. The software layer is
     * needed because blur mask filters are not drawn under hardware acceleration.
     */
    private fun setupGlowPaint() {
        paint.maskFilter = blurMaskFilter
        setLayerType(LAYER_TYPE_SOFTWARE, null) // 需要软件层支持模糊效果
    }

    /**
     * Indices to light when not in single mode. It is replaced whole on every tick, so a list
     * passed to the setter lasts only until the next animation update.
     */
    private var hightLightPoaitionArray  : ArrayList<Int>? = null
    fun getHightLightPoaitionArray(): ArrayList<Int>? {
        return hightLightPoaitionArray
    }

    fun setHightLightPoaitionArray(hightLightPoaitionArray: ArrayList<Int>?) {
        this.hightLightPoaitionArray = hightLightPoaitionArray
    }

    // 小球位置数据类
    private data class BallPosition(val x: Float, val y: Float)

    /**
     * Each assignment goes through its property setter. The ballsPerSide and highlightInterval
     * setters try to build positions and the animation, but with no size yet they stop at their
     * guards.
     */
    init {
        // 从XML属性中获取配置
        context.obtainStyledAttributes(attrs, R.styleable.DiamondView, defStyleAttr, 0).apply {
            try {
                borderColor = getColor(R.styleable.DiamondView_borderColor, borderColor)
                borderWidth = getDimension(R.styleable.DiamondView_borderWidth, borderWidth)
                ballSize = getDimension(R.styleable.DiamondView_ballSize, ballSize)
                ballsPerSide = getInt(R.styleable.DiamondView_ballsPerSide, ballsPerSide)
                sideColor = getColor(R.styleable.DiamondView_sideColor, sideColor)
                highlightColor = getColor(R.styleable.DiamondView_highlightColor, highlightColor)
                highlightInterval = getInt(R.styleable.DiamondView_highlightInterval, highlightInterval)
                setupGlowPaint()
            } finally {
                recycle()
            }
        }
    }

    private val TAG = "DiamondView"

    /**
     * Order matters: dots are sampled from the path measured first, and the animator's range
     * depends on the dot count.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculateDiamondPath()
        calculateBallPositions()
        setupAnimation()
    }

    /**
     * 计算菱形路径
     */
    private fun calculateDiamondPath() {
        diamondPath.reset()
        vertices.clear()

        // The centre uses the full width and height, while the half extents subtract padding. For
        // example, width 200 with paddingLeft 20 and paddingRight 0 gives centre 100 and half
        // width 90, so x spans 10..190.
        val centerX = width / 2f
        val centerY = height / 2f
        val halfWidth = (width - paddingLeft - paddingRight) / 2f
        val halfHeight = (height - paddingTop - paddingBottom) / 2f

        // 菱形的四个顶点坐标
        val topPoint = PointF(centerX, centerY - halfHeight)     // 上顶点
        val rightPoint = PointF(centerX + halfWidth, centerY)    // 右顶点
        val bottomPoint = PointF(centerX, centerY + halfHeight)  // 下顶点
        val leftPoint = PointF(centerX - halfWidth, centerY)     // 左顶点

        // 保存顶点坐标
        vertices.add(topPoint)
        vertices.add(rightPoint)
        vertices.add(bottomPoint)
        vertices.add(leftPoint)

        // 构建路径
        diamondPath.moveTo(topPoint.x, topPoint.y)
        diamondPath.lineTo(rightPoint.x, rightPoint.y)
        diamondPath.lineTo(bottomPoint.x, bottomPoint.y)
        diamondPath.lineTo(leftPoint.x, leftPoint.y)
        diamondPath.close()

        // 计算路径总长度
        pathMeasure.setPath(diamondPath, true)
        pathLength = pathMeasure.length
    }

    /**
     * 计算小球位置
     */
    private fun calculateBallPositions() {
        ballPositions.clear()

        // Covers calls made before layout, when the path has not been measured yet.
        if (ballsPerSide <= 0 || pathLength <= 0) return

        // 每边的长度
        val sideLength = pathLength / 4

        // 小球之间的间距
        val spacing = sideLength / (ballsPerSide + 1)

        // 计算四条边上的小球位置
        // 边顺序：上顶点 -> 右顶点 -> 下顶点 -> 左顶点 -> 上顶点
        repeat(4) { sideIndex ->
            // 添加顶点上的小球
            val vertex = vertices[sideIndex]
            // Indices run vertex first, then that side's dots, so each side takes ballsPerSide+1
            // consecutive indices. The default of 5 per side gives 24 dots, with index 0 at the
            // top vertex.
            ballPositions.add(BallPosition(vertex.x, vertex.y))

            // 添加边上的其他小球
            for (i in 1..ballsPerSide) {
                // 计算沿路径的距离
                val distance = sideIndex * sideLength + i * spacing

                // 获取该距离上的坐标
                val coords = FloatArray(2)
                // Distance is measured from the top vertex along the whole path, and a rhombus has
                // equal sides, so sideIndex * sideLength lands on each vertex. With 5 per side and
                // a side of 120, spacing is 120/6 = 20, so side 1's dots lie at 140..220.
                pathMeasure.getPosTan(distance, coords, null)

                ballPositions.add(BallPosition(coords[0], coords[1]))
            }
        }

        // Seeds every third index, 0,3,...,18 for 5 per side, so dots are lit before the first
        // animation tick. The inclusive loop runs ballsPerSide+2 times.
        hightLightPoaitionArray= arrayListOf()
        for (i in  0..ballsPerSide+1) {
            hightLightPoaitionArray?.add(i*3)
        }

        calculateSegmentDistances()
    }

    /**
     * 计算每个小球之间的距离
     */
    private fun calculateSegmentDistances() {
        segmentDistances.clear()
        totalDistance = 0f

        // Length from each dot to the next, with the last wrapping back to index 0, summed into
        // totalDistance.
        for (i in ballPositions.indices) {
            val current = ballPositions[i]
            val next = ballPositions[(i + 1) % ballPositions.size]
            val distance = distanceBetweenPoints(current, next)
            segmentDistances.add(distance)
            totalDistance += distance
        }
    }

    /**
     * 计算两点之间的距离
     */
    private fun distanceBetweenPoints(p1: BallPosition, p2: BallPosition): Float {
        val dx = p2.x - p1.x
        val dy = p2.y - p1.y
        return sqrt(dx * dx + dy * dy)
    }

    /**
     * 设置动画
     */
    private fun setupAnimation() {
        // Guards the calls made before any positions exist.
        if (ballPositions.size < 2) return

        // 取消现有动画
        animator?.cancel()

        // Matches ballPositions.size: one vertex plus ballsPerSide dots for each of the four
        // sides.
        val numBalls = (ballsPerSide +1)*4
        // The value runs linearly from 0 to numBalls over numBalls*highlightInterval ms, so its
        // integer part advances one dot per interval. With 24 dots at 400 ms, one loop takes 9.6
        // s.
        animator = ValueAnimator.ofFloat(0f, numBalls.toFloat()).apply {
            // 设置动画持续时间
            duration = (numBalls * highlightInterval).toLong()
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()

            addUpdateListener { animation ->
                val position = animation.animatedValue as Float
                // Reverse maps value v to numBalls-1-v, walking indices downward and
                // counter-clockwise on screen.
                if (reverse){
                    hightLightPosition= numBalls-position.toInt()-1
                }else{
                    hightLightPosition= position.toInt()
                }

                hightLightPoaitionArray= arrayListOf()

                // 每隔3个小球高亮一个
                for (i in   0..(numBalls/3)) {
                    // The inclusive loop adds numBalls/3+1 entries, 9 for 24 dots, spaced 3 apart.
                    // Forward with value 2 gives 2,5,...,23, then 26 wraps to 2. Reverse with
                    // value 2 gives 22,19,...,1, then 24-26=-2 wraps to 22.
                    var positon=position.toInt()+i*3
                    if (reverse){
                        positon= numBalls-positon
                        if (positon<0){
                            positon = numBalls - abs(positon)
                        }
                    }else{
                        if (positon>=numBalls){
                            positon=positon-numBalls
                        }
                    }

                    hightLightPoaitionArray?.add(positon)
                }
                // Redraws each tick with the new indices.
                invalidate()
            }
        }

        animator?.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = borderColor
        paint.style = Paint.Style.STROKE

        // 绘制小球
        paint.style = Paint.Style.FILL
        paint.color = sideColor
        // Filters are cleared for each dot so the blur set on a highlighted dot does not carry
        // over to the next one.
        ballPositions.forEachIndexed { index, position ->
            paint.shader=null
            paint.maskFilter=null
            if (isSingleAnim){
                // Single mode lights only one dot; otherwise membership in the list decides.
                if (hightLightPosition==index){
                    paint.color = highlightColor
                    paint.maskFilter=blurMaskFilter
                }else{
                    paint.color = sideColor
                }
            }else {
                if (hightLightPoaitionArray?.contains(index)==true) {
                    paint.color = highlightColor
                    paint.maskFilter=blurMaskFilter
                }else{
                    paint.color = sideColor
                }
            }
            canvas.drawCircle(position.x, position.y, ballSize, paint)
        }
    }

    /**
     * Restarts the highlight after the view is reattached; setupAnimation cancels any previous
     * animator first.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupAnimation()
    }

    /**
     * Stops the infinite animator so it does not keep invalidating a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }

    /**
     * dp转px
     */
    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

}
