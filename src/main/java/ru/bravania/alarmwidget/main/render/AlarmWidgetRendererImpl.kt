/*
 * Turns an alarm list item into RemoteViews and pushes them to home-screen widgets through
 * AppWidgetManager. The item's type picks both the layout and the drawing path: ItemAlarmListImpl
 * gets the full alarm layout drawn by AlarmWidgetViewImpl, and the other handled types get the
 * unavailable layout with a reason string. Each render then runs a fixed Completable chain: draw
 * the content, set the background alpha, toggle the updating indicators, and call updateAppWidget.
 * render sends one built RemoteViews to every collected widget id, while renderCached targets a
 * single id and always shows the idle state.
 */
package ru.bravania.alarmwidget.main.render

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import ru.bravania.alarmwidget.common.model.ItemAlarmList
import ru.bravania.alarmwidget.common.model.ItemAlarmListDeviceNotSelected
import ru.bravania.alarmwidget.common.model.ItemAlarmListDeviceNotSupported
import ru.bravania.alarmwidget.common.model.ItemAlarmListImpl
import ru.bravania.alarmwidget.common.model.ItemAlarmListStandaloneMode
import ru.bravania.alarmwidget.common.model.ItemAlarmListUnauthenticated
import ru.bravania.alarmwidget.main.AlarmAppWidget
import ru.bravania.alarmwidget.main.R
import ru.bravania.alarmwidget.main.widgetview.AlarmWidgetUnavailableView
import ru.bravania.alarmwidget.main.widgetview.AlarmWidgetViewImpl
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.android.widgetProviders

class AlarmWidgetRendererImpl(private val context: Context) : AlarmWidgetRenderer {

    /**
     * When updating is true, the progress and blocking overlays are shown and the update button is
     * hidden. When getAppWidgetIds returns an empty array, the stream completes without pushing
     * anything.
     */
    override fun render(widgetItem: ItemAlarmList, updating: Boolean): Completable {
        // A single RemoteViews is built once and paired with every widget id, so each id's chain
        // mutates and pushes that same instance.
        return getRemoteViews(widgetItem)
                .flatMapObservable { remoteViews ->
                    context.getAppWidgetIds()
                            .toList()
                            .let { widgetIds ->
                                Observable.fromIterable(widgetIds)
                            }
                            .map { appWidgetId -> appWidgetId to remoteViews }
                }
                .flatMapCompletable { appWidgetIdToViewPair ->
                    val (appWidgetId, remoteViews) = appWidgetIdToViewPair
                    // updateAppWidget comes last so the pushed views already carry the content,
                    // alpha and status changes made by the earlier steps.
                    mapWidgetItem(remoteViews, widgetItem, appWidgetId)
                            .andThen(applyAlpha(remoteViews, widgetItem))
                            .andThen(applyUpdateStatus(remoteViews, updating))
                            .andThen(updateAppWidget(remoteViews, appWidgetId))
                }
    }

    /**
     * Used for one known widget id. updating is fixed to false, so the progress overlay is hidden
     * and the update button is shown.
     */
    override fun renderCached(widgetItem: ItemAlarmList, appWidgetId: Int): Completable {
        return getRemoteViews(widgetItem)
                .flatMapCompletable { remoteViews ->
                    mapWidgetItem(remoteViews, widgetItem, appWidgetId)
                            .andThen(applyAlpha(remoteViews, widgetItem))
                            .andThen(applyUpdateStatus(remoteViews, false))
                            .andThen(updateAppWidget(remoteViews, appWidgetId))
                }
    }

    private fun getRemoteViews(widgetItem: ItemAlarmList): Single<RemoteViews> {
        // fromCallable defers building the views until subscription, so each subscribe gets a
        // fresh RemoteViews.
        return Single.fromCallable { getLayout(widgetItem) }
    }

    private fun getLayout(widgetItem: ItemAlarmList): RemoteViews {
        // This choice must match mapWidgetItem, because the view ids each drawing path writes
        // exist only in its own layout.
        val layoutId = when (widgetItem) {
            is ItemAlarmListImpl -> R.layout.alarm_widget_layout
            else -> R.layout.alarm_widget_unavailable_layout
        }
        return RemoteViews(context.packageName, layoutId)
    }

    private fun mapWidgetItem(
            remoteViews: RemoteViews,
            widgetItem: ItemAlarmList,
            appWidgetId: Int
    ): Completable {
        // Each branch dispatches to the RemoteViews.render overload for that concrete item type.
        return Completable.fromAction {
            when (widgetItem) {
                is ItemAlarmListImpl -> remoteViews.render(widgetItem, appWidgetId)
                is ItemAlarmListDeviceNotSelected -> remoteViews.render(widgetItem)
                is ItemAlarmListDeviceNotSupported -> remoteViews.render(widgetItem)
                is ItemAlarmListUnauthenticated -> remoteViews.render(widgetItem)
                is ItemAlarmListStandaloneMode -> remoteViews.render(widgetItem)
            }
        }
    }

    private fun RemoteViews.render(widgetItem: ItemAlarmListImpl, appWidgetId: Int) {
        // The widget's option bundle supplies its current minimum width, which decides whether the
        // compact variant is drawn.
        val infoBundle = AppWidgetManager.getInstance(context).getAppWidgetOptions(appWidgetId)
        val isWidgetSmall = infoBundle.isWidgetSmall()
        AlarmWidgetViewImpl(context, this, appWidgetId, isWidgetSmall).onDraw(widgetItem)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, this)
    }

    private fun RemoteViews.render(widgetItem: ItemAlarmListUnauthenticated) {
        // The unavailable variants differ only in the reason text, plus a description for the
        // not-supported case.
        val reason = context.getString(R.string.alarm_widget_unauthenticated_reason)
        AlarmWidgetUnavailableView(context, this, reason).onDraw(widgetItem)
    }

    private fun RemoteViews.render(widgetItem: ItemAlarmListDeviceNotSelected) {
        val reason = context.getString(R.string.alarm_widget_device_not_selected_reason)
        AlarmWidgetUnavailableView(context, this, reason).onDraw(widgetItem)
    }

    private fun RemoteViews.render(widgetItem: ItemAlarmListDeviceNotSupported) {
        val reason = context.getString(R.string.alarm_widget_device_not_supported_reason)
        val description = context.getString(R.string.alarm_widget_device_not_supported_description)
        AlarmWidgetUnavailableView(context, this, reason, description).onDraw(widgetItem)
    }

    private fun RemoteViews.render(widgetItem: ItemAlarmListStandaloneMode) {
        val reason = context.getString(R.string.alarm_widget_alarm_load_failed)
        AlarmWidgetUnavailableView(context, this, reason).onDraw(widgetItem)
    }

    private fun applyAlpha(remoteViews: RemoteViews, item: ItemAlarmList): Completable {
        return Completable.fromAction {
            // The background view's setAlpha is invoked by name with an int from 0 to 255, so an
            // alpha of 0.5 gives 127 after toInt truncation.
            remoteViews.setInt(
                    R.id.background,
                    VIEW_ALPHA_METHOD_NAME,
                    (item.alpha * DRAWABLE_MAX_ALPHA).toInt()
            )
        }
    }

    private fun applyUpdateStatus(
            remoteViews: RemoteViews,
            updating: Boolean
    ): Completable =
            Completable.fromAction {
                if (updating) remoteViews.show(R.id.layout_updating_progress)
                else remoteViews.hide(R.id.layout_updating_progress)
                if (updating) remoteViews.hide(R.id.update_button)
                else remoteViews.show(R.id.update_button)
                if (updating) remoteViews.show(R.id.list_blocking_layout)
                else remoteViews.hide(R.id.list_blocking_layout)
            }

    private fun updateAppWidget(
            remoteViews: RemoteViews,
            appWidgetId: Int
    ) = Completable.fromAction {
        // Logged at warning level on every push, once per widget id.
        SLog.w(TAG, "[updateAppWidget] id: %s", appWidgetId)
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetId, remoteViews)
    }
}

const val MAIN_ACTIVITY_CLASS: String = "ru.bravania.app.splash.SplashActivity"
private const val TAG: String = "AlarmWidgetRenderer"
private const val VIEW_ALPHA_METHOD_NAME: String = "setAlpha"
private const val DRAWABLE_MAX_ALPHA: Int = 255
private const val TWO_CELL_SIZE = 110
private const val THREE_CELL_SIZE = 180

fun Context.getAppWidgetIds(): IntArray {
    val list: MutableList<Int> = mutableListOf()
    // When widgetProviders is empty, the result is an empty array.
    widgetProviders.forEach { componentName ->
        // Only ids that belong to the AlarmAppWidget provider are collected
        list.addAll(
                AppWidgetManager.getInstance(this).getAppWidgetIds(componentName)
                        .filter { componentName.className == AlarmAppWidget::class.qualifiedName }
                        .toList()
        )
    }
    // Ids are appended provider by provider, in the order widgetProviders yields them.
    return list.toIntArray()
}

/**
 * OPTION_APPWIDGET_MIN_WIDTH is in dp. A width of 150 falls in [110, 180) and is small, 180 is
 * not, and a missing key reads as 0, which is also not small.
 */
private fun Bundle.isWidgetSmall(): Boolean =
        getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH) in TWO_CELL_SIZE until THREE_CELL_SIZE
