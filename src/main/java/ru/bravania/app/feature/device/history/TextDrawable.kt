/*
 * Draws a text centered on a rounded, theme-colored background sized from the measured text.
 * setText must run before drawing: it measures the text, sets the intrinsic size and stretches the
 * bounds to it, while setBounds places the background from that intrinsic width. Colors, text
 * size, padding and radius are resolved once in the constructor from the theme and display
 * metrics.
 */
package ru.bravania.app.feature.device.history

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue

import ru.bravania.app.feature.device.R
import ru.bravania.lib.std.android.getThemeColor

private const val DEFAULT_RADIUS = 16

private const val DEFAULT_TEXT_SIZE = 16

private const val PADDING = 4

class TextDrawable(context: Context) : Drawable() {
    private var mText: CharSequence? = null
    private var mIntrinsicWidth = 0
    private var mIntrinsicHeight = 0
    private var textHeight = 0
    private var textWidth = 0
    private var bgPaint: Paint
    private var boundsPaint: Paint
    private var mPaint: Paint
    private var padding = 0
    private var bg = RectF()
    private var radius = 0f

    init {
        bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        bgPaint.color = context.getThemeColor(R.attr.historyDateBg)
        boundsPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        boundsPaint.color = Color.RED
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = context.getThemeColor(R.attr.historyDateTextColor)
        mPaint.textAlign = Paint.Align.CENTER
        mPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            DEFAULT_TEXT_SIZE.toFloat(),
            context.resources.displayMetrics
        )
        padding = TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                PADDING.toFloat(),
                context.resources.displayMetrics
            )
            .toInt()

        // Truncated to whole pixels before becoming the float corner radius.
        radius = TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_RADIUS.toFloat(),
                context.resources.displayMetrics
            )
            .toInt().toFloat()

        bg = RectF()
    }

    fun setText(text: CharSequence) {
        mText = text
        // Width is rounded to the nearest pixel by adding 0.5 before truncation; height is the
        // font's recommended line spacing.
        textWidth = (mPaint.measureText(text, 0, text.length) + 0.5).toInt()
        textHeight = mPaint.getFontMetricsInt(null)

        // E.g. text 100 px wide and 20 px high gives an intrinsic size of 120 by 44.
        mIntrinsicWidth = (textWidth * 1.2f).toInt()
        mIntrinsicHeight = (textHeight * 2.2f).toInt()

        // Edits the bounds rect without calling setBounds, so bg is only recomputed on the next
        // setBounds call.
        bounds.right = mIntrinsicWidth
        bounds.bottom = mIntrinsicHeight
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        // Horizontal center is measured from left. E.g. bounds from x 0 to 200 and intrinsic width
        // 60 give a background from x 70 to 130.
        val center = (left + right) / 2
        // Vertically the background fills the bounds, inset by padding at top and bottom.
        bg.set(
            (center - mIntrinsicWidth / 2).toFloat(),
            (top + padding).toFloat(),
            (center - mIntrinsicWidth / 2 + mIntrinsicWidth).toFloat(),
            (bottom - padding).toFloat()
        )
    }

    override fun draw(canvas: Canvas) {
        val bounds = this.bounds

        canvas.drawRoundRect(bg, radius, radius, bgPaint)

        // Fails if setText was never called. CENTER alignment centers the text on x; the baseline
        // sits textHeight/3.8 below the vertical center, e.g. 10 px for a 38 px line.
        canvas.drawText(
            mText!!, 0, mText!!.length,
            bounds.centerX().toFloat(),
            (bounds.centerY() + textHeight / 3.8f),
            mPaint
        )
    }

    /**
     * Alpha and color filter change only the text paint, not the background.
     */
    override fun setAlpha(alpha: Int) {
        mPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        mPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicWidth(): Int {
        return mIntrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return mIntrinsicHeight
    }
}
