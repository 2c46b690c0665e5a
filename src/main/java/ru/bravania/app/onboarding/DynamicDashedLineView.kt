package ru.bravania.app.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.graphics.withClip

import ru.bravania.app.R
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor

private const val MIN_PROGRESS = 0

private const val STROKE_WIDTH_DP = 3F

private const val DASH_GAP_DP = 2F

/**
 * Full scale of progress: 1000 covers the whole width.
 */
private const val MAX_PROGRESS = 1000

private const val MIN_DASH_COUNT = 0


/**
 * Dashed progress line drawn twice: all dashes in the unfilled colour, then the same dashes in the
 * filled colour, clipped at the progress point.
 */
class DynamicDashedLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val strokeWidth: Float = context.dpToPx(STROKE_WIDTH_DP)
    private val unfilledPaint = Paint().apply {
        color = context.getThemeColor(R.attr.onboardingStepUnfilledBackgroundColor)
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@DynamicDashedLineView.strokeWidth
    }
    private val filledPaint = Paint().apply {
        color = context.getThemeColor(R.attr.onboardingStepFilledBackgroundColor)
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@DynamicDashedLineView.strokeWidth
    }
    private val path = Path()
    private val intervalDash = context.dpToPx(DASH_GAP_DP)
    private var totalGapWidth = 0
    private var viewWidthCache = 0F
    private var viewHeightCache = 0F

    /**
     * Expected range is 0..MAX_PROGRESS (1000), and values outside it are not clamped.
     */
    var progress: Int = MIN_PROGRESS
        set(value) {
            field = value
            invalidate()
        }

    var numberOfDashes: Int = MIN_DASH_COUNT
        set(value) {
            // Negative counts and repeated values are ignored, so no effect rebuild or redraw
            // happens for them.
            if (field != value && value >= 0) {
                field = value
                // n dashes have n - 1 gaps. For example, 5 dashes with a 4 px gap give 16 px.
                totalGapWidth = (field - 1) * intervalDash.toInt()
                updateDashEffect()
                invalidate()
            }
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidthCache = w.toFloat()
        viewHeightCache = h.toFloat()
        // Dash length depends on the width, so the effect is rebuilt on every resize.
        updateDashEffect()
    }

    private fun updateDashEffect() {
        if (numberOfDashes > 0 && viewWidthCache > 0) {
            // Each dash gets an equal share of the width left after the gaps, and the gap follows
            // it. For example, 300 px, 3 dashes and a 3 px gap give 98 px dashes.
            val dashWidth = ((viewWidthCache - totalGapWidth) / numberOfDashes).toFloat()
            val intervals = floatArrayOf(dashWidth, intervalDash.toFloat())
            val dashPathEffect = DashPathEffect(intervals, 0F)
            unfilledPaint.pathEffect = dashPathEffect
            filledPaint.pathEffect = dashPathEffect
        } else {
            unfilledPaint.pathEffect = null
            filledPaint.pathEffect = null
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val numDashes = numberOfDashes
        // Index of the dash that progress falls in. With 4 dashes each spans 250 units, so
        // progress 600 gives index 2. Zero dashes skips the division.
        val currentDashIndex = if (numDashes == 0) 0 else (progress / (MAX_PROGRESS / numDashes))

        path.reset()

        val y = viewHeightCache / 2
        path.moveTo(0F, y)
        path.lineTo(viewWidthCache, y)

        canvas.drawPath(path, unfilledPaint)

        // Filled part covers the progress share of the width left after the gaps plus the gaps of the dashes already passed
        val progressWidth = progress * (viewWidthCache - totalGapWidth.coerceAtLeast(0)) / MAX_PROGRESS + currentDashIndex * intervalDash
        val height = viewHeightCache
        // Clipping the same dashed path keeps filled dashes aligned with unfilled ones. For
        // example, width 300, 4 dashes, progress 600, index 2 and a 4 px gap clip at 172.8 + 8 = 180.8 px.
        canvas.withClip(0.toFloat(), 0.toFloat(), progressWidth, height) {
            drawPath(path, filledPaint)
        }
    }
}
