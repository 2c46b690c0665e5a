/*
 * Draws a date header above each chat message that begins a new calendar day. getItemOffsets
 * reserves a top gap for such messages, and onDrawOver paints the formatted date into that gap.
 * Both pick these messages with isNewDate, comparing each item with the one at the next adapter
 * position, so the gap and the header always match. One TextDrawable is reused for every header.
 * Nothing is reserved or drawn unless the RecyclerView's adapter is a FeedbackChatAdapter.
 */
package ru.bravania.app.feature.feedback.chat.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.format.DateUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.feedback.chat.adapter.FeedbackChatAdapter
import ru.bravania.app.feature.feedback.model.ItemComment
import ru.bravania.app.ui.TextDrawable
import ru.bravania.sdk.common.util.DateUtil
import java.util.Date

private const val EMPTY_STRING: String = ""

class DateChatDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * A single drawable serves every header, so its text must be set right before each draw.
     */
    private val drawable: TextDrawable by lazy { TextDrawable(context) }

    init {
        drawable.setText(EMPTY_STRING)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? FeedbackChatAdapter ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val item = adapter.getItem(position)
            // The item at the next adapter position is treated as the earlier message; getItem
            // results may be null, which isNewDate accepts.
            val prevItem = adapter.getItem(position + 1)

            if (child != null && isNewDate(item, prevItem)) {
                // With no current item the header text is empty.
                val dateString = item?.run {
                    DateUtils.formatDateTime(
                        context,
                        created.time,
                        DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY
                                or DateUtils.FORMAT_ABBREV_WEEKDAY
                    )
                } ?: EMPTY_STRING
                drawable.setText(dateString)

                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                // The header's bottom edge sits at the child's top minus its top margin, and its
                // height is the drawable's intrinsic height, so it fills the gap reserved in
                // getItemOffsets.
                val bottom = child.top - layoutParams.topMargin
                val top = bottom - drawable.getIntrinsicHeight()
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(c)
            }
        }
    }

    /**
     * Returns false when the current message has no date, and true when the earlier message or its
     * date is missing. Otherwise it is true only for different days: messages at 23:50 and 00:10
     * get a header between them.
     */
    private fun isNewDate(curItem: ItemComment?, prevItem: ItemComment?): Boolean {
        if (curItem?.created == null) return false
        return prevItem?.created?.let { !DateUtil.isSameDay(curItem.created, it) } ?: true
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.adapter !is FeedbackChatAdapter) {
            super.getItemOffsets(outRect, view, parent, state)
            return
        }
        val adapter = parent.adapter as FeedbackChatAdapter
        val position = parent.getChildAdapterPosition(view)
        val item = adapter.getItem(position)
        val prevItem = adapter.getItem(position + 1)
        if (isNewDate(item, prevItem)) {
            // The reserved height equals the height drawn in onDrawOver.
            val headerOffset = drawable.intrinsicHeight
            outRect.set(0, headerOffset, 0, 0)
        }
    }
}
