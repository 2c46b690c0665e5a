/*
 * Paints a colored vertical strip over each visible row of the list. The strip sits on the left
 * edge, or on the right edge in right-to-left layouts. It is as wide as a dimension resource and
 * as tall as the row. Adapter positions 0 to 2 each take one of three colors, and later positions
 * get a transparent strip.
 */
package ru.bravania.app.feature.device.commands

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.R

class CommandsColorDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val controlColors: IntArray by lazy {
        intArrayOf(
            context.getColorCompat(R.color.cmd_bg_first),
            context.getColorCompat(R.color.cmd_bg_second),
            context.getColorCompat(R.color.cmd_bg_third),
        )
    }
    private val paint: Paint by lazy { Paint().apply { isAntiAlias = true } }
    private val rect: Rect by lazy { Rect() }
    private val indicatorWidth = context.resources.getDimension(R.dimen.main_command_indicator).toInt()
    /**
     * Read once at construction, so the side of the strip follows the layout direction of this
     * decoration's context.
     */
    private val isRTL = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        (0 until parent.childCount).forEach { index ->
            val view = parent.getChildAt(index)
            val position = parent.getChildAdapterPosition(view)
            if (isRTL) {
                rect.set(
                    view.right - indicatorWidth,
                    view.top,
                    view.right,
                    view.bottom
                )
            } else {
                rect.set(
                    view.left,
                    view.top,
                    view.left + indicatorWidth,
                    view.bottom
                )
            }
            // Example: position 1 takes the second color, while position 3 or NO_POSITION (-1)
            // finds no entry and paints transparent.
            paint.color = controlColors.getOrNull(position) ?: Color.TRANSPARENT
            c.drawRect(rect, paint)
        }
    }
}
