/*
 * Draws thin separator lines between rows of the device settings list and adds a vertical gap
 * where one group of rows ends. Both callbacks take a child's adapter position, look up that row
 * and the row after it, and compare their groups. Rows in the same group get a line in onDrawOver,
 * and rows whose next row is in another group get bottom spacing in getItemOffsets, so each row
 * gets one or the other.
 */
package ru.bravania.app.feature.device.settings

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.R
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor

private const val DIVIDER_SPACING_HEIGHT_DP = 16f

private const val DIVIDER_START_MARGIN_DP = 56f

class DeviceSettingsDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Pixel sizes and the theme color are read from the context on first use and then kept for the
     * life of the decoration.
     */
    private val marginBottom by lazy { dpToPx(context, DIVIDER_SPACING_HEIGHT_DP).toInt() }
    private val marginStart by lazy { dpToPx(context, DIVIDER_START_MARGIN_DP).toInt() }
    private val dividerColor by lazy { context.getThemeColor(R.attr.dividerColor) }
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = dividerColor
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as DeviceSettingsAdapter
        val childCount = parent.childCount

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val currentItem = adapter.getItem(position)
            // Example: with rows A1, A2, B1, row A1 is followed by A2 in the same group and gets a
            // line. Row A2 is followed by B1 and gets no line here.
            val nextItem = adapter.getItem(position + 1)
            // A divider line is drawn only between items of the same group
            val isLastItem = currentItem?.group == nextItem?.group
            if (isLastItem) {
                child?.let { v ->
                    val dividerY = v.bottom - 1f
                    // The line starts 56dp from the list's left edge and runs to the child's right
                    // edge.
                    val dividerStartX = marginStart.toFloat()
                    val dividerEndX = v.right.toFloat()
                    c.drawLine(dividerStartX, dividerY, dividerEndX, dividerY, paint)
                }
            } else {
                super.onDrawOver(c, parent, state)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as DeviceSettingsAdapter
        val position: Int = parent.getChildAdapterPosition(view)
        val currentItem = adapter.getItem(position)
        val nextItem = adapter.getItem(position + 1)
        // This is the onDrawOver comparison inverted. In the A1, A2, B1 example, A2 gets a 16dp
        // bottom offset and A1 gets none.
        val isLastItemInGroup = currentItem?.group != nextItem?.group
        if (isLastItemInGroup) {
            outRect.bottom = marginBottom
        } else {
            // Rows inside a group get no extra space.
            outRect.set(0, 0, 0, 0)
        }
    }
}
