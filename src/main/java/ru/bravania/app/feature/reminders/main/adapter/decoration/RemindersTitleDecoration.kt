/*
 * Draws uppercase section titles above the first completed reminder and the first active reminder
 * in a RecyclerView backed by RemindersAdapter. getItemOffsets reserves space above those two
 * rows: marginTop, plus one text line, plus a bottom margin that differs per section. onDraw then
 * paints into that gap, filling a band behind the active title before drawing its text. Both
 * methods find the two positions again with indexOfFirst over currentList on every call, so the
 * titles follow list updates. Paints, font metrics and pixel sizes are built lazily from context
 * on first use.
 */
package ru.bravania.app.feature.reminders.main.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.core.view.forEach
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import kotlin.math.roundToInt
import ru.bravania.app.R
import ru.bravania.app.feature.reminders.main.adapter.RemindersAdapter
import ru.bravania.app.feature.reminders.main.model.ItemReminder
import ru.bravania.app.feature.reminders.main.model.ItemReminderActive
import ru.bravania.app.feature.reminders.main.model.ItemReminderCompleted
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.android.getThemeColor

private const val DEFAULT_TEXT_SIZE = 14f
private const val DEFAULT_MARGIN_START = 14f
private const val DEFAULT_MARGIN_TOP = 16f
private const val DEFAULT_REMINDER_ACTIVE_MARGIN_BOTTOM = 16f
private const val DEFAULT_REMINDER_COMPLETED_MARGIN_BOTTOM = 8f

/**
 * Класс для добавления заголовков для разделов
 */
class RemindersTitleDecoration(
    private val context: Context,
    completedRemindersText: String,
    allRemindersText: String
) : RecyclerView.ItemDecoration() {

    /**
     * The locale is read once, so titles keep the casing of the locale active at first use.
     */
    private val locale by lazy { Locale.getDefault() }
    /**
     * These lazy properties shadow the constructor parameters, so the uppercase conversion runs
     * once per decoration.
     */
    private val completedRemindersText by lazy { completedRemindersText.uppercase(locale) }
    private val allRemindersText by lazy { allRemindersText.uppercase(locale) }

    /**
     * Pixel height of one text line is descent minus ascent, where ascent is negative: ascent -15
     * and descent 4 give 19.
     */
    private val intrinsicHeightInt: Int by lazy {
        val fontMetrics = paint.fontMetricsInt
        fontMetrics.descent - fontMetrics.ascent
    }

    private val reminderCompletedMarginBottom by lazy {
        context.dpToPx(DEFAULT_REMINDER_COMPLETED_MARGIN_BOTTOM)
    }

    private val reminderActiveMarginBottom by lazy {
        context.dpToPx(DEFAULT_REMINDER_ACTIVE_MARGIN_BOTTOM)
    }

    private val marginTop by lazy {
        context.dpToPx(DEFAULT_MARGIN_TOP)
    }

    private val marginStart by lazy {
        context.dpToPx(DEFAULT_MARGIN_START)
    }

    /**
     * dpToPx converts DEFAULT_TEXT_SIZE before it is applied, so the title text scales with screen
     * density.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = context.getThemeColor(R.attr.commandsTitleColor)
            textSize = context.dpToPx(DEFAULT_TEXT_SIZE)
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }

    private val remindersActiveTitlePaint by lazy {
        Paint().apply {
            isAntiAlias = true
            color = context.getColor(R.color.sectionBackgroundColor)
        }
    }

    /**
     * These are the float metrics of the same title paint and are used to place the baseline.
     */
    private val fontMetrics by lazy { paint.fontMetrics }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as RemindersAdapter
        // indexOfFirst returns -1 when the list holds no completed reminder.
        val positionCompletedRemindersItem = adapter.currentList.indexOfFirst { item ->
            item is ItemReminderCompleted
        }
        val positionActiveRemindersItem = adapter.currentList.indexOfFirst { item ->
            item is ItemReminderActive
        }

        parent.forEach { child ->
            val position = parent.getChildAdapterPosition(child)
            // Skipping NO_POSITION, which is -1, also stops a detached child from matching a
            // section that is absent and whose index is -1.
            if (position == RecyclerView.NO_POSITION) return@forEach
            when {
                (position == positionCompletedRemindersItem) -> {
                    drawText(
                        text = completedRemindersText,
                        c = c,
                        child = child,
                        parent = parent,
                        marginBottom = reminderCompletedMarginBottom
                    )
                }
                (position == positionActiveRemindersItem) -> {
                    // The band runs from x=0 to the child's right edge, upward from the child's
                    // top through the whole reserved offset. Adding translationY keeps the band
                    // attached to rows that are animating. It is drawn before the text so the
                    // title stays visible on top.
                    c.drawRect(
                        0f,
                        child.top.toFloat() - marginTop - reminderActiveMarginBottom - intrinsicHeightInt + child.translationY,
                        child.right.toFloat(),
                        child.top.toFloat() + child.translationY,
                        remindersActiveTitlePaint
                    )
                    drawText(
                        text = allRemindersText,
                        c = c,
                        child = child,
                        parent = parent,
                        marginBottom = reminderActiveMarginBottom
                    )
                }
            }
        }
    }

    private fun drawText(
        text: String,
        c: Canvas,
        child: View,
        parent: RecyclerView,
        marginBottom: Float
    ) {
        val childLayoutParams = child.layoutParams as RecyclerView.LayoutParams
        // The slot's top leaves out the child's own top margin and follows translationY like the
        // band.
        val top = child.top.toFloat() - childLayoutParams.topMargin + child.translationY
        // The baseline sits so that descenders end marginBottom above the slot: top 200, descent 4
        // and marginBottom 32 give a baseline of 164.
        val bottomDecorHeight = top - fontMetrics.descent - marginBottom
        // In RTL the text is right-aligned, ending marginStart before the child's right edge.
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            c.drawText(
                text,
                0,
                text.length,
                child.right - marginStart - paint.measureText(text),
                bottomDecorHeight,
                paint
            )
        } else {
            // In LTR x is measured from the canvas's left edge, not from child.left.
            c.drawText(text, 0, text.length, marginStart, bottomDecorHeight, paint)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapterPosition = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter as RemindersAdapter
        val positionCompletedRemindersItem = adapter.currentList.indexOfFirst { item ->
            item is ItemReminderCompleted
        }
        val positionActiveRemindersItem = adapter.currentList.indexOfFirst { item ->
            item is ItemReminderActive
        }

        when {
            adapterPosition == positionActiveRemindersItem -> {
                // With density 2 the margins become 32 and 32; with a line height of 38 this row
                // gets a top offset of 102 px.
                outRect.set(
                    0,
                    (marginTop + intrinsicHeightInt + reminderActiveMarginBottom).roundToInt(),
                    0,
                    0
                )
            }
            adapterPosition == positionCompletedRemindersItem -> {
                // The completed section uses the smaller 8dp bottom margin, so its title sits
                // closer to its first row.
                outRect.set(
                    0,
                    (marginTop + intrinsicHeightInt + reminderCompletedMarginBottom).roundToInt(),
                    0,
                    0
                )
            }
            else -> super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
