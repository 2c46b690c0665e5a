package ru.bravania.app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.bravania.lib.std.android.dpToPx

private const val DEFAULT_COLOR = Color.RED
private const val DEFAULT_START_MARGIN_DP = 0f
private const val DEFAULT_THICKNESS_DP = 24f

/**
 * A fixed divider decoration. It draws a divider after the view that matches the position the
 * [predicate] returns true for.
 */
open class SingleDividerDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int = DividerItemDecoration.VERTICAL,
    // The margin on the start of the divider in dp, ignored in horizontal orientation
    startMargin: Float = DEFAULT_START_MARGIN_DP,
    // The width of a horizontal divider or the height of a vertical in dp
    thickness: Float = DEFAULT_THICKNESS_DP,
    // The color of the divider
    @ColorInt color: Int = DEFAULT_COLOR,
    // The function that takes an int that is the index and returns true if the divider should be added
    // after that index
    private val predicate: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {

    private val divider: Drawable by lazy { ColorDrawable(color) }
    /**
     * dp values are converted once and rounded to whole pixels. For example, the default 24 dp at
     * density 2 gives 48 px.
     */
    private val startMargin = dpToPx(context, startMargin).roundToInt()
    private val thickness = dpToPx(context, thickness).roundToInt()

    /**
     * The layout direction is read once from the context's configuration.
     */
    private val isRTL = context.resources.configuration.layoutDirection ==
            View.LAYOUT_DIRECTION_RTL

    /**
     * Draws a divider after one adapter position only.
     */
    constructor(
        context: Context,
        orientation: Int = DividerItemDecoration.VERTICAL,
        startMargin: Float = DEFAULT_START_MARGIN_DP,
        thickness: Float = DEFAULT_THICKNESS_DP,
        color: Int = DEFAULT_COLOR,
        position: Int
    ) : this(context, orientation, startMargin, thickness, color, { it == position })

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        if (orientation == DividerItemDecoration.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left = getLeft(parent)
        val right = getRight(parent)

        // Run through all children, if the predicate says it should have the divider
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Matches on the adapter position rather than the child index, so it keeps working as
            // views are recycled. Items without a position pass RecyclerView.NO_POSITION (-1).
            val index = parent.getChildAdapterPosition(child)
            if (predicate(index)) {
                drawVerticalItem(c, child, i, left, right)
            }
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        // Horizontal dividers span the parent's height inside its padding. startMargin is not used
        // here.
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val index = parent.getChildAdapterPosition(child)
            if (predicate(index)) {
                drawHorizontalItem(c, child, i, top, bottom)
            }
        }
    }

    private fun drawVerticalItem(c: Canvas, child: View, index: Int, left: Int, right: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        // Drawn into the gap reserved by getItemOffsets, just below the child's bottom margin.
        val top = child.bottom + params.bottomMargin
        val bottom = top + thickness
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    private fun drawHorizontalItem(c: Canvas, child: View, index: Int, top: Int, bottom: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val left = child.right + params.rightMargin
        val right = left + thickness
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    /**
     * Reserves thickness px below (vertical) or to the right of (horizontal) each matching item,
     * so the divider doesn't overlap the next one.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)
        if (predicate(index)) {
            if (orientation == DividerItemDecoration.VERTICAL) {
                outRect.set(0, 0, 0, thickness)
            } else {
                outRect.set(0, 0, thickness, 0)
            }
        }
    }

    /**
     * In RTL the start margin goes on the right side. With width 1000, no padding and a 16 px
     * margin, LTR spans 16..1000 and RTL spans 0..984.
     */
    private fun getLeft(parent: RecyclerView): Int {
        return if (isRTL) {
            parent.paddingLeft
        } else {
            parent.paddingLeft + startMargin
        }
    }

    private fun getRight(parent: RecyclerView): Int {
        return if (isRTL) {
            parent.width - parent.paddingRight - startMargin
        } else {
            parent.width - parent.paddingRight
        }
    }
}
