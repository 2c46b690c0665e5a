package ru.bravania.app.feature.device.vision.gallery.adapter.itemdecoration

import androidx.recyclerview.widget.GridLayoutManager

import ru.bravania.app.feature.device.vision.gallery.adapter.VisionGalleryAdapter
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryLoading
import ru.bravania.app.util.DateUtil

/**
 * Lays items out by day. The last item of a day stretches over the rest of its row, so the next
 * day starts a new row.
 */
internal class GallerySpanSizeLookup(
    private val adapter: VisionGalleryAdapter,
    private val spanCount: Int
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * Returns the number of span occupied by the item at `position`.
     *
     * @param position The adapter position of the item
     * @return The number of spans occupied by the item at the provided position
     */
    override fun getSpanSize(position: Int) =
        if (adapter.getItem(position) is ItemVisionGalleryLoading) LOADING_ITEM_SPAN_SIZE
        else {
            // Example: spanCount 3, with a day's last item at index 1, gives a span size of 2.
            if (isEndOfGroup(position)) {
                (spanCount - getSpanIndex(position, spanCount)).let { differenceSize ->
                    if (differenceSize > ZERO) differenceSize else spanCount
                }
            } else GALLERY_ITEM_SPAN_SIZE
        }

    /**
     * Returns the zero-based index of the column to which the item at `position` will be assigned.
     *
     * @param position The adapter position of the item
     * @param spanCount The total number of spans in the grid
     * @return The zero-based column index of item at the provided position
     */
    override fun getSpanIndex(position: Int, spanCount: Int): Int {
        // Memoized and recursive: the index is the previous index plus the previous size, wrapping
        // to 0 at spanCount. The cache is keyed by position alone, so entries hold for one span
        // count.
        return if (spanIndexCache.containsKey(position)) spanIndexCache.getValue(position)
        else {
            var i = if (position == 0) 0
            else {
                val span = getSpanIndex(position - 1, spanCount) + getSpanSize(position - 1)
                if (span < spanCount) span else 0
            }
            spanIndexCache[position] = i
            i
        }
    }

    /**
     * Drops only this entry. Cached indices after it, which were derived from it, stay.
     */
    fun updateSpanIndex(position: Int) {
        spanIndexCache.remove(position)
    }

    /**
     * Returns `true`, if item in specified position occupies the last span in its group - `false` otherwise.
     */
    private fun isEndOfGroup(position: Int) =
        if (position >= 0 && position < adapter.itemCount) {
            // A day's last item before the end of the list, or before a loading item, also ends
            // the group.
            if (position == adapter.itemCount - 1) true
            else {
                val currentItem = adapter.getItem(position) as? ItemVisionGalleryImpl
                val nextItem = adapter.getItem(position + 1)
                if (nextItem is ItemVisionGalleryLoading) true
                else {
                    val nextItemImpl = nextItem as? ItemVisionGalleryImpl
                    if (currentItem == null) true
                    else {
                        nextItemImpl?.let { nextItemImplValue ->
                            !DateUtil.isSameDay(currentItem.date, nextItemImplValue.date)
                        } ?: false
                    }
                }
            }
        } else false

    private val spanIndexCache = hashMapOf<Int, Int>()
}

private const val ZERO = 0

private const val LOADING_ITEM_SPAN_SIZE = 3

private const val GALLERY_ITEM_SPAN_SIZE = 1
