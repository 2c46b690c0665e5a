/*
 * Draws the main widget state into a RemoteViews: the device name, the online and BLE indicators,
 * the alarm list and the two header buttons. The list is fed in one of two ways, chosen by
 * platform version. On API 31 and later its rows are built here as RemoteCollectionItems. Older
 * versions get an intent to the WidgetAdapter service carrying the small-layout flag. In both
 * cases, row clicks go through one shared pending intent template.
 */
package ru.bravania.alarmwidget.main.widgetview

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import kotlin.random.Random
import ru.bravania.alarmwidget.common.model.ItemAlarm
import ru.bravania.alarmwidget.common.model.ItemAlarmList
import ru.bravania.alarmwidget.common.model.ItemAlarmListImpl
import ru.bravania.alarmwidget.main.R
import ru.bravania.alarmwidget.main.clickhandler.listClickPendingIntent
import ru.bravania.alarmwidget.main.clickhandler.openAppIntent
import ru.bravania.alarmwidget.main.clickhandler.startWidgetUpdateIntent
import ru.bravania.alarmwidget.main.listgeneration.WidgetAdapter
import ru.bravania.alarmwidget.main.listgeneration.createAndBindRemoteViews
import ru.bravania.lib.std.lifecycle.android.BaseIntent

/**
 * Scheme for the throwaway data URI that makes each adapter intent distinct.
 */
private const val URI_SCHEME = "content"

/**
 * Extra key under which the small-layout flag travels to WidgetAdapter.
 */
const val KEY_WIDGET_SMALL = "widgetSmall"

/**
 * Основное отображение виджета.
 */
internal class AlarmWidgetViewImpl(
    private val context: Context,
    private val views: RemoteViews,
    private val appWidgetId: Int,
    private val widgetSmall: Boolean,
) : AlarmWidgetView {

    /**
     * The item must be an ItemAlarmListImpl: the first two steps skip other types, but
     * initListItems casts it outright and throws ClassCastException otherwise.
     */
    override fun onDraw(widgetItem: ItemAlarmList) {
        views.apply {
            setDeviceName(this, widgetItem)
            drawOnlineStatus(this, widgetItem)
            initListItems(this, appWidgetId, widgetItem as ItemAlarmListImpl)
            initPendingIntents(this)
        }
    }

    private fun setDeviceName(widget: RemoteViews, item: ItemAlarmList) {
        (item as? ItemAlarmListImpl)?.let { data ->
            widget.setTextViewText(R.id.device_name, data.deviceName)
        }
    }

    private fun drawOnlineStatus(widget: RemoteViews, item: ItemAlarmList) {
        if (item !is ItemAlarmListImpl) return
        widget.setImageViewResource(
            /* viewId = */ R.id.online_status,
            /* srcId = */ if (item.online) R.drawable.ic_status_online else R.drawable.ic_status_offline
        )
        widget.setViewVisibility(
            R.id.ble_online,
            if (item.bleOnline) View.VISIBLE else View.GONE
        )
    }

    @Suppress("DEPRECATION")
    private fun initListItems(
        widget: RemoteViews,
        appWidgetId: Int,
        item: ItemAlarmListImpl,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // for system generated RemoteViews Adapter
            val builder: RemoteViews.RemoteCollectionItems.Builder =
                RemoteViews.RemoteCollectionItems.Builder()
            // Row position serves as the item id, which is why the ids are declared unstable
            // below.
            for ((i, alarm) in item.list.withIndex()) {
                builder.addItem(
                    i.toLong(),
                    context.createAndBindRemoteViews(alarm as ItemAlarm, widgetSmall)
                )
            }
            // The view type count must cover every distinct row layout that
            // createAndBindRemoteViews returns, or build() rejects the items.
            val items: RemoteViews.RemoteCollectionItems = builder
                .setHasStableIds(false)
                .setViewTypeCount(2)
                .build()
            widget.setRemoteAdapter(R.id.list, items)
        } else {
            // for deprecated Service RemoteViews Adapter
            widget.setRemoteAdapter(
                R.id.list,
                BaseIntent(context, WidgetAdapter::class.java).apply {
                    putExtra(KEY_WIDGET_SMALL, widgetSmall)
                    // The random part plus the widget id changes the intent data on each call, so
                    // the system treats it as a new adapter intent instead of reusing one it
                    // already bound; for example, random 100 and widget 5 give content:105. The
                    // sum may wrap around, which only changes the number.
                    data = Uri.fromParts(
                        URI_SCHEME,
                        (Random.nextInt() + appWidgetId).toString(),
                        null,
                    )
                }
            )
        }
        // Rows supply only fill-in data; this template, built from the widget id, device id and
        // device name, gives every row click its target.
        widget.setPendingIntentTemplate(
            R.id.list,
            context.listClickPendingIntent(appWidgetId, item.deviceId, item.deviceName),
        )
    }

    private fun initPendingIntents(widget: RemoteViews) {
        widget.setOnClickPendingIntent(R.id.open_app_button, context.openAppIntent())
        widget.setOnClickPendingIntent(R.id.update_button, context.startWidgetUpdateIntent())
    }

}
