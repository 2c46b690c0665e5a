/*
 * Draws solid-color lines between RecyclerView rows or columns and reserves space for them.
 * getItemOffsets adds thickness px below each item in vertical mode, or to its right in horizontal
 * mode. onDraw paints into that gap for each attached child except the last one and the child at
 * skipPosition. In vertical mode the line is inset by startMargin on the start side, and that side
 * is chosen from the layout direction read at construction. Sizes are converted from dp once, in
 * the constructor.
 */
package ru.bravania.app.feature.widgetconfig.deviceselect.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt

import ru.bravania.lib.std.android.dpToPx

private const val DEFAULT_COLOR = Color.RED
private const val DEFAULT_START_MARGIN_DP = 16f
private const val DEFAULT_THICKNESS_DP = 1f

/**
 * @param context контекст, чтобы сконвертировать dp в px.
 * @param orientation тип [RecyclerView.LayoutManager] в виде [RecyclerView.HORIZONTAL] или [RecyclerView.VERTICAL].
 * @param startMarginDp отступ начала разделителя при вертикальной ориентации, отсчитывая от **PaddingStart**.
 * @param thicknessDp толщина разделителя в dp.
 * @param color цвет разделителя.
 * @param skipPosition позиция в [RecyclerView], на которой разделитель рисовать НЕ нужно.
 */
open class DividerDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int = RecyclerView.VERTICAL,
    startMarginDp: Float = DEFAULT_START_MARGIN_DP,
    thicknessDp: Float = DEFAULT_THICKNESS_DP,
    @ColorInt
    color: Int = DEFAULT_COLOR,
    skipPosition: Int = -1
) : RecyclerView.ItemDecoration() {

    /**
     * Created on first draw and shared by all items; each draw only moves its bounds.
     */
    private val divider: Drawable by lazy { ColorDrawable(color) }
    private val startMargin = context.dpToPx(startMarginDp).roundToInt()
    private val thickness = context.dpToPx(thicknessDp).roundToInt()
    private val skipPosition: Int = skipPosition
    /**
     * Read once from the context configuration, not from the RecyclerView, so this instance does
     * not see a later direction change.
     */
    private val isRTL = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left = getLeft(parent)
        val right = getRight(parent)
        // Stops before the last attached child. With 5 children on screen, lines are drawn under
        // indices 0 to 3 only; with 0 or 1 child the loop does not run.
        val count = parent.childCount - 1
        for (index in 0 until count) {
            val child: View = parent.getChildAt(index)
            // The default of -1 turns skipping off, and the >= 0 check keeps children with no
            // adapter position from matching.
            if (skipPosition >= 0 && parent.getChildAdapterPosition(child) == skipPosition) continue
            // Children with zero measured height get no line.
            if (child.measuredHeight > 0) {
                drawVerticalItem(c, child, left, right)
            }
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val count = parent.childCount - 1
        for (index in 0 until count) {
            val child: View = parent.getChildAt(index)
            if (skipPosition >= 0 && parent.getChildAdapterPosition(child) == skipPosition) continue
            if (child.measuredWidth > 0) {
                drawHorizontalItem(c, child, top, bottom)
            }
        }
    }

    private fun drawVerticalItem(c: Canvas, child: View, left: Int, right: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        // Starts just past the child's bottom margin, inside the gap added by getItemOffsets, and
        // extends thickness px down.
        val top = child.bottom + params.bottomMargin
        val bottom = top + thickness
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    private fun drawHorizontalItem(c: Canvas, child: View, top: Int, bottom: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        // Mirrors the vertical case on the x axis and spans the parent's padded height.
        val left = child.right + params.rightMargin
        val right = left + thickness
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val orientation = orientation
        val thickness = thickness
        if (orientation == RecyclerView.VERTICAL) {
            // Calls Rect.set(0, 0, 0, thickness), so only the bottom offset is set. This applies
            // to every item, including the last one and the skipped one.
            outRect[0, 0, 0] = thickness
        } else {
            // Sets the right offset to thickness and leaves the other sides at 0.
            outRect[0, 0, thickness] = 0
        }
    }

    /**
     * In LTR the start margin moves the left edge: with padding 0 and a startMargin of 32 px on a
     * 400 px wide list, the line spans 32 to 400.
     */
    private fun getLeft(parent: RecyclerView) = if (isRTL) {
        parent.paddingLeft
    } else {
        parent.paddingLeft + startMargin
    }

    /**
     * In RTL the margin moves to the right edge, so the same list gets a line from 0 to 368.
     */
    private fun getRight(parent: RecyclerView) = if (isRTL) {
        parent.width - parent.paddingRight - startMargin
    } else {
        parent.width - parent.paddingRight
    }
}
