/*
 * A modal list popup, anchored to a view, whose width is sized to its widest row. The init block
 * sets the adapter before measuring, because the measurement asks that adapter for each row's
 * view. The largest measured width becomes the content width.
 */
package ru.bravania.app.feature.news

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.ListPopupWindow

class NewsMenuPopUp(
        private val context: Context,
        private val adapter: PopUpMenuAdapter,
        anchorView: View
) : ListPopupWindow(context) {
    init {
        isModal = true
        this.anchorView = anchorView
        setAdapter(adapter)
        setContentWidth(measureContentWidth())
    }

    private fun measureContentWidth(): Int {
        // UNSPECIFIED specs let each row take its natural size, so measuredWidth is the width that
        // row wants.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        var maxWidth = 0
        var itemView: View? = null
        var viewGroup: ViewGroup? = null
        val count = adapter.count

        for (i in 0 until count) {
            // One FrameLayout is created on first use and serves as the parent for every row.
            if (viewGroup == null) {
                viewGroup = FrameLayout(context)
            }

            // The previous row is passed as convertView, but PopUpMenuAdapter ignores it and
            // inflates a new view each time.
            itemView = adapter.getView(i, itemView, viewGroup)
            itemView.measure(widthSpec, heightSpec)
            val itemWidth = itemView.measuredWidth

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth
            }
        }

        // With an empty adapter, this returns 0.
        return maxWidth
    }
}
