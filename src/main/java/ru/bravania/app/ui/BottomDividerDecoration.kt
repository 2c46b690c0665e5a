/*
 * Draws a drawable divider under each visible RecyclerView row except the last, indented from the
 * left by startMargin dp and ending at the right padding edge. It only paints in onDraw and
 * declares no item offsets, so no extra space is reserved for the divider.
 */
package ru.bravania.app.ui

import android.content.Context
import android.graphics.Canvas
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.R

class BottomDividerDecoration(
    private val context: Context,
    private val startMargin: Float = 16f,
) : RecyclerView.ItemDecoration() {

    private val divider = ContextCompat.getDrawable(context, R.drawable.reed_divider)

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // childCount - 1 stops before the last visible child; with zero or one child the loop does
        // nothing.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // A missing drawable gives zero height, and every setBounds and draw call on it is
            // skipped.
            val bottom = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(
                /* left = */ TypedValue.applyDimension(
                    /* unit = */ TypedValue.COMPLEX_UNIT_DIP,
                    /* value = */ startMargin,
                    /* metrics = */ context.resources.displayMetrics
                ).toInt(),
                /* top = */ top,
                /* right = */ right,
                /* bottom = */ bottom
            )
            divider?.draw(c)
        }
    }
}
