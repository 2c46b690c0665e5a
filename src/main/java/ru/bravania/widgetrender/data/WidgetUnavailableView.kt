/*
 * Draws a widget's unavailable state into a shared RemoteViews. onDraw first wires the update and
 * open-app buttons, hides the action container and stamps the current time, then writes the reason
 * and description texts. The class only records actions on the RemoteViews it was given, so the
 * caller must still hand that object to the widget host before anything changes on screen.
 */
package ru.bravania.widgetrender.data

import android.content.Context
import android.view.View
import android.widget.RemoteViews
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ru.bravania.sdk.widget.domain.model.DeviceNotSelectedWidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetItem
import ru.bravania.widgetrender.domain.WidgetSize1X1
import ru.bravania.widgetrender.domain.WidgetSizeMedium
import ru.bravania.widgetrender.domain.WidgetType
import ru.bravania.widgetrender.domain.WidgetView
import ru.bravania.widgetrender.domain.getWidgetSize
import ru.bravania.widgetsync.R

private const val EMPTY = ""

internal class WidgetUnavailableView(
    private val context: Context,
    private val remoteViews: RemoteViews,
    private val appWidgetId: Int,
    private val reason: String = EMPTY,
    private val description: String = EMPTY,
    private val widgetType: WidgetType
) : WidgetView {

    /**
     * Each setter only adds an action to the RemoteViews, so a second onDraw call records fresh
     * values for the same view ids rather than building a new layout.
     */
    override fun onDraw(widgetItem: WidgetItem) {
        remoteViews.apply {
            initUpdateViews(remoteViews = this, widgetItem = widgetItem)
            setTextViewText(R.id.reason, reason)
            setTextViewText(R.id.description, description)
        }
    }

    /** Update button */
    private fun initUpdateViews(remoteViews: RemoteViews, widgetItem: WidgetItem) {
        remoteViews.apply {
            // The update intent is built with this instance's appWidgetId, which ties the button
            // to the widget being drawn.
            setOnClickPendingIntent(
                R.id.update_button,
                context.updateWidgetIntent(
                    appWidgetId = appWidgetId
                )
            )

            setOnClickPendingIntent(R.id.open_app_button, context.openAppIntent())

            // The action container is hidden for every widget type in this state.
            setViewVisibility(
                R.id.action_container,
                View.GONE
            )

            // Shows when the view was drawn, not when data last arrived; at five past two in the
            // afternoon it reads 14:05.
            setTextViewText(
                R.id.update_time,
                updateTimeFormat.format(Calendar.getInstance().time)
            )
        }
    }

    private fun selectDeviceTextVisibility(widgetItem: WidgetItem): Int {
        return if (widgetItem is DeviceNotSelectedWidgetItem && widgetItem.canSelectOtherDevice
            && (widgetType.getWidgetSize() is WidgetSize1X1 || widgetType.getWidgetSize() is WidgetSizeMedium)
        ) View.GONE else View.VISIBLE
    }

    /**
     * Created once for each instance with the device's default locale; HH gives 24-hour values
     * from 00 to 23.
     */
    private val updateTimeFormat: SimpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
}
