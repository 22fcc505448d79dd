/*
 * Draws a rounded-rectangle outline along the view's edges that fills in as progress rises from 0
 * to 1000. Colors, corner radius, inset and stroke width come from attributes read once at
 * construction. onSizeChanged then builds the path and measures its length, and setProgress
 * depends on that length. Progress is shown with a dash pattern of one drawn run and one gap, each
 * as long as the whole path, whose phase is slid so only the leading share of the path is drawn.
 */
package evbetra.app.reloudly.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import evbetra.app.speakerlouder90.R

class BorderProgress : View {

    private val DEFAULT_RADIUS = 100f
    private val DEFAULT_WIDTH = 15f
    private var DEFAULT_INSET = 0f

    private lateinit var mArcColors: IntArray

    private var mRadius: Float = 0.toFloat()
    private var mInset: Float = 0.toFloat()
    private var mWidth: Float = 0.toFloat()

    private var path = Path()
    private var paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var length: Float = 0.toFloat()
    private var intervals = floatArrayOf(0f, 0f)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun buildRectangleGradient(): Paint {
        paint.shader = resetShaderColor()
        paint.style = Paint.Style.STROKE
        return paint
    }

    private fun getArcColors(context: Context, ta: TypedArray): IntArray {
        val colorArrayResId = ta.getResourceId(R.styleable.BorderProgress_borderColors, 0)
        // A missing or zero borderColors reference falls back to the default color array.
        return getColorsByArrayResId(context, if (colorArrayResId == 0) R.array.border_colors_default else colorArrayResId)
    }

    private fun getColorsByArrayResId(ctx: Context, resId: Int): IntArray {
        val resources = ctx.resources
        val ta = resources.obtainTypedArray(resId)
        val colors = IntArray(ta.length())
        val length = ta.length()
        for (i in 0 until length) {
            colors[i] = ta.getColor(i, 0)
        }
        ta.recycle()
        return colors
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BorderProgress)
        mArcColors = getArcColors(context, ta)
        mRadius = ta.getFloat(R.styleable.BorderProgress_borderRadius, DEFAULT_RADIUS)
        mInset = ta.getFloat(R.styleable.BorderProgress_borderInset, DEFAULT_INSET)
        mWidth = ta.getFloat(R.styleable.BorderProgress_borderWidth, DEFAULT_WIDTH)
        ta.recycle()
        paint = buildRectangleGradient()
        paint.strokeWidth = mWidth
    }

    private fun resetShaderColor(): LinearGradient {
        // The gradient runs top to bottom over the current height; during init the height is still
        // 0, so onDraw rebuilds the shader on each draw.
        return LinearGradient(0f, 0f, 0f, height.toFloat(), mArcColors, floatArrayOf(0.0f, 1.0f), Shader.TileMode.MIRROR)
    }

    override fun onDraw(canvas: Canvas) {
        // buildRectangleGradient returns the same Paint object, so the dash effect set in
        // onSizeChanged or setProgress survives this reassignment.
        paint = buildRectangleGradient()
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        path.reset()
        val rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        rectF.inset(mInset, mInset)

        // set path
        path.addRoundRect(rectF, mRadius, mRadius, Path.Direction.CW)
        length = PathMeasure(path, false).length
        intervals[1] = length
        // With both runs equal to the path length and a phase of the full length, drawing starts
        // inside the gap, so nothing shows until setProgress is called.
        intervals[0] = intervals[1]
        val effect = DashPathEffect(intervals, length)
        paint.pathEffect = effect
    }

    fun setProgress(progress: Int){
        val length = this.length
        // Example: a length of 2000 and progress 250 give a phase of 1500, which leaves 500 units
        // of the drawn run, so the first quarter of the outline appears; progress 1000 draws all
        // of it.
        val effect = DashPathEffect(intervals, length - (length * progress / 1000));
        paint.setPathEffect(effect)
        invalidate()
    }
}
