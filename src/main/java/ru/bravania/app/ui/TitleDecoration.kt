/*
 * Draws a title band above one adapter position of a RecyclerView. getItemOffsets reserves space
 * above that item equal to the top margin, the text height and the bottom margin. onDraw fills
 * that band with the background colour and draws the text into it, either as one line with
 * drawText or, when multiline, through a StaticLayout. Both methods take the height from the same
 * source, so the reserved space and the painted band match. The layout is rebuilt only when the
 * parent's width or layout direction changes.
 */
package ru.bravania.app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.view.View

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import kotlin.math.roundToInt

import ru.bravania.app.R
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor

/**
 * Draws a text title on top of an item at [position] in RecyclerView
 */
class TitleDecoration(
    context: Context,
    text: String,
    private val position: Int,
    private val textColor: Int = context.getThemeColor(R.attr.commandsTitleColor),
    @ColorInt
    backgroundColor: Int = Color.TRANSPARENT,
    textAllCaps: Boolean = true,
    textSize: Float = 14f,
    marginStart: Float = 16f,
    marginEnd: Float = 0f,
    marginTop: Float = 16f,
    marginBottom: Float = 8f,
    private val multiline: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * Upper-casing uses the default locale once, at construction, so a later locale change does
     * not affect the stored text.
     */
    private val text: String = if (textAllCaps) {
        text.uppercase(Locale.getDefault())
    } else {
        text
    }
    private val paint: TextPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textColor
            setTextSize(context.dpToPx(textSize))
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }

    private val backgroundPaint = Paint().apply { color = backgroundColor }

    /**
     * The margins are converted from dp to pixels once and shadow the constructor parameters of
     * the same names.
     */
    private val marginStart: Float = context.dpToPx(marginStart)
    private val marginEnd: Float = context.dpToPx(marginEnd)
    private val marginTop: Float = context.dpToPx(marginTop)
    private val marginBottom: Float = context.dpToPx(marginBottom)

    /**
     * Cache for getTextLayout, keyed by the width and layout direction it was built for.
     */
    private var textLayout: StaticLayout? = null
    private var textLayoutWidth: Int = 0
    private var textLayoutDirection: Int = 0

    private val fontMetrics = paint.fontMetrics

    @Suppress("UNUSED")
    private val debugPaint = Paint().apply { color = 0xFFFF0000.toInt() }

    private val intrinsicHeight = fontMetrics.descent - fontMetrics.ascent

    /**
     * Single-line height in whole pixels from the integer font metrics; ascent is negative, so the
     * difference is positive.
     */
    private val intrinsicHeightInt = paint.fontMetricsInt.run { descent - ascent }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only attached children are scanned, so nothing is drawn while the item at position is
        // off screen, and the loop returns after the first match.
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(view) == position) {
                val lp = view.layoutParams as RecyclerView.LayoutParams
                // This is the item's top edge including its top margin, and the reserved band lies
                // directly above it.
                val textTop = (view.top - lp.topMargin).toFloat()
                val textHeight =
                    if (multiline) {
                        getTextLayout(parent).height
                    } else {
                        intrinsicHeightInt
                    }

                c.drawRect(
                    0f,
                    textTop - marginTop - textHeight - marginBottom,
                    parent.width.toFloat(),
                    textTop,
                    backgroundPaint
                )
                val textLeft = marginStart
                // The baseline is placed so that the descent ends marginBottom above the item.
                val textBaseline = textTop - fontMetrics.descent - marginBottom

                if (multiline) {
                    val textLayout = getTextLayout(parent)
                    val left = if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        marginEnd
                    } else {
                        marginStart
                    }
                    // The layout's bottom ends marginBottom above the item. In RTL, marginEnd
                    // becomes the left inset, because the layout width already excludes both
                    // margins.
                    val top = textTop - marginBottom - textLayout.height

                    c.save()
                    c.translate(left, top)
                    textLayout.draw(c)
                    c.restore()
                } else {
                    if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        // The line is right-aligned, so its end sits marginStart in from the
                        // view's right edge.
                        val x = view.right - textLeft - paint.measureText(text)
                        c.drawText(text, 0, text.length, x, textBaseline, paint)
                    } else {
                        c.drawText(
                            text,
                            0,
                            text.length,
                            textLeft,
                            textBaseline,
                            paint
                        )
                    }
                }
                return
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == position) {
            val textHeight = if (multiline) {
                getTextLayout(parent).height
            } else {
                intrinsicHeightInt
            }
            // For example, a 16 px top margin, a 20 px text height and an 8 px bottom margin give
            // a top offset of 44 px.
            outRect.set(0, (marginTop + textHeight + marginBottom).roundToInt(), 0, 0)
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    private fun getTextLayout(parent: RecyclerView): StaticLayout {
        // The width excludes both horizontal margins and is kept at least 1, so a parent still 0
        // px wide yields a width of 1.
        val width = (parent.width - marginStart - marginEnd).roundToInt().coerceAtLeast(1)
        val layoutDirection = parent.layoutDirection

        textLayout?.let { layout ->
            if (textLayoutWidth == width && textLayoutDirection == layoutDirection) {
                return layout
            }
        }

        // Text direction follows the parent's layout direction, and setIncludePad(false) keeps the
        // extra font padding out of the layout height.
        return StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setIncludePad(false)
            .setTextDirection(if (layoutDirection == View.LAYOUT_DIRECTION_RTL) TextDirectionHeuristics.RTL else TextDirectionHeuristics.LTR)
            .build()
            .also {
                textLayout = it
                textLayoutWidth = width
                textLayoutDirection = layoutDirection
            }
    }
}
