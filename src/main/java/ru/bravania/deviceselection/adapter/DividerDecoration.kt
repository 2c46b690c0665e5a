package ru.bravania.deviceselection.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import ru.bravania.lib.std.android.dpToPx

/**
 * [RecyclerView.ItemDecoration] that draws divider between [RecyclerView] items with specified
 * start margin (left margin in LTR layout, right margin - in RTL) and thickness
 *
 * Use [orientation] constructor parameter to set separator between items either vertically or horizontally
 * (by default draws separator between items down the vertical orientation).
 * Use [skipPosition] to skip drawing separator for the specified position,
 * (by default don't skip drawing separator for any position),
 * Use [startMargin] and [thickness] (dp) to change indent from the beginning of the list
 * (start margin) and thickness of the divider (by default 16dp start margin
 * and 1dp width) and the default color of the divider is red.
 */
internal open class DividerDecoration @JvmOverloads constructor(
        context: Context,
        private val orientation: Int = DividerItemDecoration.VERTICAL,
        startMargin: Float = DEFAULT_START_MARGIN_DP,
        thickness: Float = DEFAULT_THICKNESS_DP,
        color: Int = DEFAULT_COLOR,
        private val skipPosition: Int = -1
) : RecyclerView.ItemDecoration() {

    /**
     * Lazy, so the ColorDrawable is created only on first draw.
     */
    private val divider: Drawable by lazy { ColorDrawable(color) }
    /**
     * Values are rounded to whole pixels, e.g. 1dp at density 1.5 becomes 2px.
     */
    private val startMargin: Int = context.dpToPx(startMargin).roundToInt()
    private val thickness: Int = context.dpToPx(thickness).roundToInt()
    /**
     * Read once at construction, so a later layout direction change is not picked up by this
     * instance.
     */
    private val isRTL: Boolean = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == DividerItemDecoration.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    /**
     * A negative skipPosition disables skipping; children of zero height get no divider, and fewer
     * than two children draw nothing.
     */
    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        // The start margin is on the left in LTR and on the right in RTL, e.g. width 400px, no
        // padding, 16dp at density 2 (32px): LTR spans 32..400, RTL 0..368.
        val left = getLeft(parent)
        val right = getRight(parent)
        // the last child gets no divider
        (0 until parent.childCount - 1)
                .map { parent.getChildAt(it) }
                .filter { child ->
                    (skipPosition < 0 || parent.getChildAdapterPosition(child) != skipPosition) &&
                            child.measuredHeight > 0
                }
                .forEach { drawVerticalItem(c, it, left, right) }
    }

    private fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        // Horizontal dividers span the padded height; startMargin does not apply in this
        // orientation.
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        // the last child gets no divider
        (0 until parent.childCount - 1)
                .map { parent.getChildAt(it) }
                .filter { child ->
                    (skipPosition < 0 || parent.getChildAdapterPosition(child) != skipPosition) &&
                            child.measuredWidth > 0
                }
                .forEach { drawHorizontalItem(c, it, top, bottom) }
    }

    /**
     * Drawn just below the child's bottom margin, inside the gap getItemOffsets reserved.
     */
    private fun drawVerticalItem(c: Canvas, child: View, left: Int, right: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val top = child.bottom + params.bottomMargin
        val bottom = top + thickness
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    private fun drawHorizontalItem(c: Canvas, child: View, top: Int, bottom: Int) {
        val params = child.layoutParams as RecyclerView.LayoutParams
        val left = child.right + params.rightMargin
        val right = left + thickness
        divider.setBounds(left, top, right, bottom)
        divider.draw(c)
    }

    /**
     * Space is reserved after every item, including the last one and skipPosition, even though no
     * divider is drawn there.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, thickness)
        } else {
            outRect.set(0, 0, thickness, 0)
        }
    }

    private fun getLeft(parent: RecyclerView) =
            if (isRTL) parent.paddingLeft else parent.paddingLeft + startMargin

    private fun getRight(parent: RecyclerView) =
            if (isRTL) parent.width - parent.paddingRight - startMargin else parent.width - parent.paddingRight
}
