package ru.bravania.app.ui

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

private fun Context.dpToPxInt(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()

/**
 * Adds [topMargin] dp above the first item of the list only, e.g. to keep it clear of a toolbar
 * shadow. Other items are left as they are.
 */
class TopMarginDecoration(
    context: Context,
    topMargin: Int,
) : RecyclerView.ItemDecoration() {

    private val topMarginPx: Int = context.dpToPxInt(topMargin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topMarginPx
        }
    }
}

/**
 * Adds [bottomMargin] dp below the last item of the list only, so it can scroll clear of a
 * floating button or bottom bar. Other items are left as they are.
 */
class BottomMarginDecoration(
    context: Context,
    bottomMargin: Int,
) : RecyclerView.ItemDecoration() {

    private val bottomMarginPx: Int = context.dpToPxInt(bottomMargin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        if (position != RecyclerView.NO_POSITION && position == count - 1) {
            outRect.bottom = bottomMarginPx
        }
    }
}
