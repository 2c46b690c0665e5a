/*
 * Fills one alarm row's RemoteViews from an ItemAlarmImpl: text colours, the enabled indicator,
 * the time text and either the repeat days or a no-repeat label. setAlarmData is the entry point
 * and runs the private helpers, while hide and show are public helpers for visibility. The
 * alarmEnabled flag drives both the colours and the indicator image, and widgetSmall only chooses
 * which drawables that image uses.
 */
package ru.bravania.alarmwidget.main.render

import android.content.Context
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat

import ru.bravania.alarmwidget.common.android.getAlarmEnabledDaysString
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.common.model.ItemDay
import ru.bravania.alarmwidget.main.R

/**
 * Colours are set for every text view before the visibility changes, so whichever of days or
 * noRepeat ends up visible already has the right colour.
 */
fun RemoteViews.setAlarmData(context: Context, item: ItemAlarmImpl, widgetSmall : Boolean) {
    setTextEnabledColor(context, item.alarmEnabled)
    setSwitchEnabled(item.alarmEnabled, widgetSmall)
    showTime(item.hours, item.minutes)
    setAlarmDaysData(context, item)
}

private fun RemoteViews.setAlarmDaysData(context: Context, item: ItemAlarmImpl) {
    when (item.repeat) {
        true -> showDays(context, item.days)
        false -> showNoRepeat()
    }
}

/**
 * Both branches write to R.id.alarmEnabled; widgetSmall only chooses between the small indicator
 * drawables and the switch drawables.
 */
private fun RemoteViews.setSwitchEnabled(checked: Boolean, widgetSmall: Boolean) {
    if (widgetSmall)
        setSmallWidgetEnabledStatus(checked)
    else setSwitchImageResource(checked)
}

private fun RemoteViews.setSmallWidgetEnabledStatus(checked: Boolean) {
    val resource = if (checked) R.drawable.alarm_enabled_small_indicator else R.drawable.alarm_disabled_small_indicator
    setImageViewResource(R.id.alarmEnabled, resource)
}

private fun RemoteViews.setSwitchImageResource(checked: Boolean) {
    setImageViewResource(
        R.id.alarmEnabled,
        getSwitchImageResource(checked)
    )
}

private fun RemoteViews.showTime(hours: String, minutes: String) {
    // Hours and minutes are joined exactly as given, with no padding here, so "7" and "05" give
    // "7:05".
    setTextViewText(R.id.time, "$hours:$minutes")
}

private fun RemoteViews.showNoRepeat() {
    // Each branch sets both visibilities, so exactly one of days and noRepeat is visible whatever
    // state the views had before.
    hide(R.id.days)
    show(R.id.noRepeat)
}

private fun RemoteViews.showDays(context: Context, days: List<ItemDay>) {
    hide(R.id.noRepeat)
    show(R.id.days)
    setTextViewText(R.id.days, context.getAlarmEnabledDaysString(days))
}

private fun RemoteViews.setTextEnabledColor(context: Context, checked: Boolean) {
    setTextColor(R.id.time, ContextCompat.getColor(context, if (checked) R.color.timeTextActive else R.color.timeTextInactive))
    // Both weekday views get colours even while one is GONE, so a later repeat change needs no
    // recolouring.
    setTextColor(R.id.noRepeat, ContextCompat.getColor(context, if (checked) R.color.weekdayTextActive else R.color.weekdayTextInactive))
    setTextColor(R.id.days, ContextCompat.getColor(context, if (checked) R.color.weekdayTextActive else R.color.weekdayTextInactive))
}

fun RemoteViews.hide(@IdRes viewId: Int) {
    // GONE rather than INVISIBLE, so the hidden view takes no layout space.
    setViewVisibility(viewId, View.GONE)
}

fun RemoteViews.show(@IdRes viewId: Int) {
    setViewVisibility(viewId, View.VISIBLE)
}

@DrawableRes
private fun getSwitchImageResource(enabled: Boolean): Int = when (enabled) {
    true -> R.drawable.switch_on
    false -> R.drawable.switch_off
}
