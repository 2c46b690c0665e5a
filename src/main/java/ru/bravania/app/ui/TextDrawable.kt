/*
 * Draws a piece of text centred over a rounded, theme-coloured pill whose size comes from the
 * measured text. setText must run before draw, which dereferences the text with !!, and before
 * setBounds, which reads the intrinsic width computed there to size the pill. setBounds centres
 * the pill horizontally and insets it vertically by the padding, while draw centres the text in
 * the full bounds.
 */
package ru.bravania.app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

import ru.bravania.app.R
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor
import ru.bravania.lib.std.android.spToPx

class TextDrawable(context: Context) : Drawable() {
    private val bg: RectF by lazy { RectF() }

    /**
     * Padding and radius are converted from dp once, on first use.
     */
    private val padding: Int by lazy { context.dpToPx(PADDING.toFloat()).toInt() }
    private val radius: Float by lazy { context.dpToPx(DEFAULT_RADIUS.toFloat()) }

    private var mIntrinsicWidth: Int = 0
    private var mIntrinsicHeight: Int = 0

    private var mText: CharSequence? = null

    private var textWidth: Int = 0
    private var textHeight: Int = 0

    private val mPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getThemeColor(R.attr.dateTextColor)
            textAlign = Paint.Align.CENTER
            textSize = context.spToPx(DEFAULT_TEXT_SIZE.toFloat())
        }
    }

    private val bgPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = context.getThemeColor(R.attr.dateBg)
        }
    }

    fun setText(text: CharSequence) {
        mText = text
        // The width is rounded to the nearest pixel, and getFontMetricsInt(null) returns the
        // font's recommended line spacing, which serves as the text height.
        textWidth = (mPaint.measureText(mText!!, 0, mText!!.length) + 0.5).toInt()
        textHeight = mPaint.getFontMetricsInt(null)
        val stringHeight = textHeight

        // The pill is 20% wider than the text and 2.2 line heights tall, so text 100 px wide gives
        // an intrinsic width of 120.
        mIntrinsicWidth = (textWidth * 1.2f).toInt()
        mIntrinsicHeight = (stringHeight * 2.2f).toInt()

        bounds.right = mIntrinsicWidth
        bounds.bottom = mIntrinsicHeight
    }


    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
        super.setBounds(left, top, right, bottom)
        val fullWidth: Int = right - left
        val bgWidth: Int = mIntrinsicWidth
        // For bounds 0..300 and an intrinsic width of 120, bgLeft is 150 - 60 = 90.
        val bgLeft: Int = left + (fullWidth / 2 - bgWidth / 2)
        bg.set(
            bgLeft.toFloat(),
            (top + padding).toFloat(),
            (bgLeft + bgWidth).toFloat(),
            (bottom - padding).toFloat()
        )
    }

    override fun draw(canvas: Canvas) {
        val bounds = getBounds()
        canvas.drawRoundRect(bg, radius, radius, bgPaint)
        // The baseline sits textHeight / 3.8 px below the vertical centre of the bounds, so a 38
        // px line height moves it 10 px lower.
        canvas.drawText(
            mText!!, 0, mText!!.length,
            bounds.centerX().toFloat(),
            bounds.centerY() + textHeight / 3.8f,
            mPaint
        )
    }

    /**
     * Alpha and the colour filter only reach the text paint, not the pill.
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

    override fun getIntrinsicWidth() = mIntrinsicWidth

    override fun getIntrinsicHeight() = mIntrinsicHeight
}

private const val PADDING = 4

private const val DEFAULT_RADIUS = 16

private const val DEFAULT_TEXT_SIZE = 16
