/*
 * Fills the widget with a placeholder: it writes the reason and description texts and wires the
 * update and open-app buttons to their pending intents. The alarm list passed to onDraw is not
 * read.
 */
package ru.bravania.alarmwidget.main.widgetview

import android.content.Context
import android.widget.RemoteViews
import ru.bravania.alarmwidget.common.model.ItemAlarmList
import ru.bravania.alarmwidget.main.R
import ru.bravania.alarmwidget.main.clickhandler.openAppIntent
import ru.bravania.alarmwidget.main.clickhandler.startWidgetUpdateIntent

/**
 * Default for both texts, so a placeholder built without them shows blank fields.
 */
private const val EMPTY = ""

/**
 * Отображение заглушки виджета
 */
internal class AlarmWidgetUnavailableView(
    private val context: Context,
    private val views: RemoteViews,
    private val reason: String = EMPTY,
    private val description: String = EMPTY,
) : AlarmWidgetView {

    /**
     * Only the held RemoteViews is changed, so it still has to be pushed to the widget host for
     * the placeholder to appear.
     */
    override fun onDraw(widgetItem: ItemAlarmList) {
        views.apply {
            setData(this)
            initPendingIntents(this)
        }
    }

    private fun setData(widget: RemoteViews) {
        widget.setTextViewText(R.id.reason, reason)
        widget.setTextViewText(R.id.description, description)
    }

    private fun initPendingIntents(widget: RemoteViews) {
        widget.setOnClickPendingIntent(R.id.update_button, context.startWidgetUpdateIntent())
        widget.setOnClickPendingIntent(R.id.open_app_button, context.openAppIntent())
    }

}
