/*
 * Paints a full-width background strip and a coloured divider after each visible RecyclerView item
 * except the last, and reserves matching space through item offsets. The constructor converts
 * startMargin and thickness from dp to pixels once, and the two colours become lazily created
 * ColorDrawables. onDraw picks drawVertical or drawHorizontal by orientation; each filters
 * children by predicate, skipPosition and measured size, then calls the per-item drawer twice,
 * background first and divider on top.
 */
package ru.bravania.app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import androidx.recyclerview.widget.RecyclerView.VERTICAL
import kotlin.math.roundToInt
import ru.bravania.lib.std.android.dpToPx

/**
 * Divider which will place bewteen items of recyclerView
 */
open class DividerDecoration @JvmOverloads constructor(
    context: Context,
    private val orientation: Int = VERTICAL,
    startMargin: Float = 72f,
    thickness: Float = 1f,
    @ColorInt color: Int = Color.RED,
    @ColorInt backgroundColor: Int = Color.TRANSPARENT,
    private val predicate: (Int) -> Boolean = { true },
    private val skipPosition: Int = -1,
) : ItemDecoration() {

    private val background: Drawable by lazy {
        ColorDrawable(backgroundColor)
    }
    private val divider: Drawable by lazy {
        ColorDrawable(color)
    }

    private val startMargin = dpToPx(context, startMargin).roundToInt()
    private val thickness = dpToPx(context, thickness).roundToInt()

    // Read once at construction; it decides which side of the divider the startMargin indent goes
    // on.
    private val isRTL: Boolean = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun onDraw(c: Canvas, parent: RecyclerView) {
        if (orientation == VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        val left = getBackgroundLeft(parent)
        val right = getBackgroundRight(parent)
        val dividerLeft = getLeft(parent)
        val dividerRight = getRight(parent)
        val childCount = parent.childCount
        // The last visible child gets no divider. Here predicate receives the adapter position
        // of each visible child.
        for (i in 0 until childCount - 1) {
            if (predicate(parent.getChildAdapterPosition(parent.getChildAt(i)))) {
                val child = parent.getChildAt(i)
                // A negative skipPosition disables skipping; for example, skipPosition = 3 leaves
                // the child at adapter position 3 without a strip.
                if (skipPosition < 0 || parent.getChildAdapterPosition(child) != skipPosition) {
                    if (child.measuredHeight <= 0) continue
                    // Background spans 0 to the parent width, ignoring padding; the divider is
                    // then drawn over it between the padded, indented edges.
                    drawVerticalItem(c, background, child, i, left, right)
                    drawVerticalItem(c, divider, child, i, dividerLeft, dividerRight)
                }
            }
        }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        // Background covers the full parent height, while the divider stays inside the top and
        // bottom padding.
        val top = 0
        val bottom = parent.height

        val dividerTop = parent.paddingTop
        val dividerBottom = parent.height - parent.paddingBottom

        val childCount = parent.childCount
        for (i in 0 until childCount - 1) {
            if (predicate(parent.getChildAdapterPosition(parent.getChildAt(i)))) {
                val child = parent.getChildAt(i)
                if (skipPosition < 0 || parent.getChildAdapterPosition(child) != skipPosition) {
                    if (child.measuredWidth <= 0) continue
                    drawHorizontalItem(c, background, child, i, top, bottom)
                    drawHorizontalItem(c, divider, child, i, dividerTop, dividerBottom)
                }
            }
        }
    }

    private fun getBackgroundLeft(parent: RecyclerView): Int = 0

    private fun getBackgroundRight(parent: RecyclerView): Int = parent.width

    private fun drawVerticalItem(
        c: Canvas,
        drawable: Drawable,
        child: View,
        i: Int,
        left: Int,
        right: Int,
    ) {
        // The strip starts just below the child's bottom margin and is thickness pixels tall, for
        // example bottom 200, margin 8, thickness 3 gives 208 to 211.
        val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
        val bottom = top + thickness

        drawable.setBounds(left, top, right, bottom)
        drawable.draw(c)
    }

    private fun drawHorizontalItem(
        c: Canvas,
        drawable: Drawable,
        child: View,
        i: Int,
        top: Int,
        bottom: Int,
    ) {
        // Same rule on the right edge, for example right 300, rightMargin 0, thickness 2 gives 300
        // to 302.
        val left = child.right + (child.layoutParams as RecyclerView.LayoutParams).rightMargin
        val right = left + thickness

        drawable.setBounds(left, top, right, bottom)
        drawable.draw(c)
    }

    // In left-to-right layouts the indent is added on the left; in RTL, getRight subtracts it
    // instead. With padding 0, startMargin 72 px and width 1080, LTR gives 72 to 1080 and RTL
    // gives 0 to 1008.
    private fun getLeft(parent: RecyclerView): Int {
        return when {
            isRTL -> parent.paddingLeft
            else -> parent.paddingLeft + startMargin
        }
    }

    private fun getRight(parent: RecyclerView): Int {
        return when {
            isRTL -> parent.width - parent.paddingRight - startMargin
            else -> parent.width - parent.paddingRight
        }
    }

    // Only predicate is checked here, so items excluded by skipPosition, and the last visible
    // item, still receive the thickness gap.
    override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
        if (!predicate(itemPosition)) {
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == VERTICAL) {
            // Space goes below the item in vertical lists and to its right otherwise, matching
            // where the strips are drawn.
            outRect.set(0, 0, 0, thickness)
        } else {
            outRect.set(0, 0, thickness, 0)
        }
    }
}
