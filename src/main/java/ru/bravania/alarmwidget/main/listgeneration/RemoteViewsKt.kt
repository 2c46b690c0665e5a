/*
 * Builds one RemoteViews row per view-model item. The layout is chosen by item type and widget
 * size, then the row is filled and given a fill-in intent. Alarm rows and the add-new row are the
 * two row kinds.
 */
package ru.bravania.alarmwidget.main.listgeneration

import android.content.Context
import android.widget.RemoteViews

import ru.bravania.alarmwidget.common.model.ItemAlarm
import ru.bravania.alarmwidget.common.model.ItemAlarmAddNew
import ru.bravania.alarmwidget.common.model.ItemAlarmImpl
import ru.bravania.alarmwidget.main.R
import ru.bravania.alarmwidget.main.clickhandler.widgetItemAddNewFillIntent
import ru.bravania.alarmwidget.main.clickhandler.widgetItemFillIntent
import ru.bravania.alarmwidget.main.render.setAlarmData

/**
 * widgetSmall is fixed per factory, so one factory inflates at most two layouts: one alarm layout
 * and the add-new layout.
 */
const val VIEW_TYPE_COUNT = 2

fun Context.createAndBindRemoteViews(item: ItemAlarm, widgetSmall: Boolean): RemoteViews {
    val views = createRemoteViews(item, widgetSmall)
    views.bind(this, item, widgetSmall)
    return views
}

private fun Context.createRemoteViews(item: ItemAlarm, widgetSmall: Boolean): RemoteViews {
    return when (item) {
        is ItemAlarmImpl -> RemoteViews(packageName, getAlarmWidgetItemLayout(widgetSmall))
        is ItemAlarmAddNew -> RemoteViews(packageName, R.layout.widget_item_add_new_layout)
    }
}

private fun getAlarmWidgetItemLayout(widgetSmall: Boolean): Int {
    return if (widgetSmall) {
        R.layout.alarm_widget_item_small_layout
    } else {
        R.layout.alarm_widget_item_layout
    }
}

private fun RemoteViews.bind(context: Context, item: ItemAlarm, widgetSmall: Boolean) {
    when (item) {
        is ItemAlarmImpl -> {
            this.setAlarmData(context, item, widgetSmall)
            // A fill-in intent only fires when merged with a pending-intent template set on the
            // collection view.
            setOnClickFillInIntent(R.id.alarmWidgetItem, widgetItemFillIntent())
        }
        is ItemAlarmAddNew -> {
            setOnClickFillInIntent(R.id.addAlarm, widgetItemAddNewFillIntent())
        }
    }
}
