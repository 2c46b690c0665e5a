/*
 * Supplies the rows of an app-widget collection. onDataSetChanged loads the alarm list through the
 * injected interactor, maps it to view models and stores it, and getCount and getViewAt then read
 * that stored list. Only an ItemAlarmListImpl produces rows; any other state, or no load yet,
 * gives zero rows.
 */
package ru.bravania.alarmwidget.main.listgeneration

import android.content.Context
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import ru.bravania.alarmwidget.common.model.ItemAlarmList
import ru.bravania.alarmwidget.common.model.ItemAlarmListImpl
import ru.bravania.alarmwidget.main.sync.di.AlarmWidgetSyncComponent
import ru.bravania.alarmwidget.main.sync.di.DaggerAlarmWidgetSyncComponent
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.SdkManager

private const val TAG = "AlarmListFactory"

class AlarmListFactory(
    private val context: Context,
    private val widgetSmall: Boolean
) : RemoteViewsService.RemoteViewsFactory {

    private var alarmList: ItemAlarmList? = null

    /**
     * Lazy, so the dependency graph is built during the first onDataSetChanged call rather than
     * when the factory is constructed.
     */
    private val featureComponent: AlarmWidgetSyncComponent by lazy {
        DaggerAlarmWidgetSyncComponent.builder()
            .sdkComponent(SdkManager.sdkComponent)
            .context(context)
            .build()
    }

    override fun onCreate() = Unit

    override fun onDataSetChanged() {
        val alarmListModel = featureComponent.alarmWidgetInteractor.getAlarmList()
        // Blocks the binder thread until the widget data is loaded
        alarmList = alarmListModel.map { it.mapToView() }.blockingGet()
        SLog.v(TAG, "[onDataSetChanged] data: %s", alarmList)
    }

    override fun hasStableIds(): Boolean = true

    /**
     * Returns null if nothing is loaded, the state is not a list, or position is out of range;
     * otherwise it inflates and binds that item's row.
     */
    override fun getViewAt(position: Int): RemoteViews? =
        (alarmList as? ItemAlarmListImpl)
            ?.list
            ?.getOrNull(position)
            ?.let { context.createAndBindRemoteViews(it, widgetSmall) }

    override fun getViewTypeCount(): Int = VIEW_TYPE_COUNT

    /**
     * The position doubles as the id, which hasStableIds reports as stable.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = (alarmList as? ItemAlarmListImpl)?.list?.size ?: 0

    override fun getLoadingView(): RemoteViews? = null

    override fun onDestroy() = Unit
}
