/*
 * Draws a date header above the gallery grid wherever the day changes from the previous item, and
 * reserves the space for it. getItemOffsets gives every cell of a row a top gap equal to the
 * shared drawable's intrinsicHeight when the row's first cell starts a new day. onDrawOver then
 * paints the formatted date into that gap above each visible child that starts a new day. Both
 * rely on the adapter being a VisionGalleryAdapter.
 */
package ru.bravania.app.feature.device.vision.gallery.adapter.itemdecoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.format.DateUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.device.vision.gallery.adapter.VisionGalleryAdapter
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.ui.TextDrawable
import ru.bravania.app.util.DateUtil

class GalleryDateDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * One TextDrawable is reused for every header; its text is replaced before each draw.
     */
    private var drawable: TextDrawable = TextDrawable(context)

    init {
        // Starts with no text until onDrawOver sets a date.
        drawable.setText(EMPTY_STRING)
    }

    /**
     * Draws date information for items on the screen.
     *
     * If date of some item differs from the date of the previous item, we draw
     * date of current item in the space above current item.
     */
    @Suppress("NestedBlockDepth")
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The cast fails with ClassCastException if the RecyclerView has another adapter type.
        val adapter = parent.adapter as VisionGalleryAdapter
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // Only attached (visible) children are visited, so only on-screen headers are drawn.
        for (layoutPos in 0 until childCount) {
            val child = parent.getChildAt(layoutPos)
            val adapterPos = parent.getChildAdapterPosition(child)
            val item = adapter.getItem(adapterPos)
            if (item is ItemVisionGalleryImpl) {
                // When the previous item is not an ItemVisionGalleryImpl, prevItem is null and
                // isNewDate returns true, so a header is drawn.
                val prevItem = adapter.getItem(if (adapterPos != -1) adapterPos - 1 else -1) as? ItemVisionGalleryImpl
                if (child != null) {
                    if (isNewDate(item, prevItem)) {
                        // Produces a date with an abbreviated weekday, formatted for the context's
                        // locale.
                        val dateText = DateUtils.formatDateTime(
                            context,
                            item.date.time,
                            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_WEEKDAY
                        )
                        drawable.setText(dateText)
                        val params = child.layoutParams as RecyclerView.LayoutParams
                        // The header sits directly above the child's top margin, inside the gap
                        // from getItemOffsets.
                        val decorationBottom = child.top - params.topMargin
                        // Example: child.top 200, topMargin 0, intrinsicHeight 48 gives bounds
                        // from 152 to 200.
                        val decorationTop = decorationBottom - drawable.intrinsicHeight
                        // Spans the full width inside the parent's horizontal padding, not just
                        // the child's column.
                        drawable.setBounds(left, decorationTop, right, decorationBottom)
                        drawable.draw(c)
                    }
                }
            }
        }
    }

    /**
     * Returns true, if two specified gallery items have different date.
     */
    private fun isNewDate(curItem: ItemVisionGalleryImpl?, otherItem: ItemVisionGalleryImpl?) =
        curItem?.date?.let { curItemDate ->
            otherItem?.date?.let { otherItemDate ->
                !DateUtil.isSameDay(curItemDate, otherItemDate)
            } ?: true
        } ?: false

    /**
     * If the first item in the row has a different date than the item before it, we offset the row
     * with height of date text.
     */
    @Suppress("NestedBlockDepth")
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as VisionGalleryAdapter
        val adapterPos = parent.getChildAdapterPosition(view)
        // Skips views with no adapter position, such as views being removed.
        if (adapterPos != -1) {
            // The index of the row's first cell. Example: position 7 at spanIndex 2 gives 5, so
            // item 5 is compared with item 4.
            val parentItemPosition = adapterPos - (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
            if (parentItemPosition >= 0) {
                val item = adapter.getItem(parentItemPosition) as? ItemVisionGalleryImpl
                val prevItem = adapter.getItem(parentItemPosition - 1) as? ItemVisionGalleryImpl
                // Every cell in a row checks the same pair of items, so the whole row gets the
                // same top offset and stays aligned.
                if (isNewDate(item, prevItem)) {
                    // Must match the height drawn in onDrawOver, or the header would overlap the
                    // cells.
                    outRect.top = drawable.intrinsicHeight
                } else {
                    // Rows that continue the same day get no gap.
                    outRect.top = 0
                }
            }
        }
    }
}

private const val EMPTY_STRING = ""
