/*
 * Defines a reactive cache for widget state. Entries are keyed by device id, by app widget id
 * paired with a device id, or by WidgetDeviceId. Writes return Completable and reads return
 * Single. WidgetSyncWorker stores each synced WidgetItem through setWidgetItem before it queues
 * rendering.
 */
package ru.bravania.widgetsync.domain

import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetSettings

interface WidgetCacheManager {
    /**
     * ## Отслеживает прогресс обновления виджета
     */
    fun setDeviceIdUpdated(deviceId: Long, updated: Boolean): Completable
    /**
     * Reads back the flag that setDeviceIdUpdated writes, yielding one device id.
     */
    fun getFirstNotUpdatedDeviceId(): Single<Long>

    /**
     * Settings are keyed by both appWidgetId and deviceId, so one widget can hold settings for
     * different devices.
     */
    fun setWidgetSettings(appWidgetId: Int, deviceId: Long, widgetSettings: WidgetSettings): Completable
    fun getWidgetSettings(appWidgetId: Int, deviceId: Long): Single<WidgetSettings>

    fun setWidgetItem(widgetDeviceId: WidgetDeviceId, widgetItem: WidgetItem): Completable
    fun getWidgetItem(widgetDeviceId: WidgetDeviceId): Single<WidgetItem>

    fun getAppWidgetIds(deviceId: Long): Single<IntArray>
    fun getAllWidgetIds(): Single<IntArray>
    fun getVisibleTelemetryInApp(deviceId: Long): Single<List<TelemetryTypeWrapper>>

    fun deleteWidgets(appWidgetIds: IntArray): Completable
    /**
     * Each key is a pair of telemetry types mapped to a visibility flag.
     */
    fun setTelemetryItemsVisibility(appWidgetId: Int, deviceId: Long, visibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>): Completable
    fun getTelemetryItemsVisibility(appWidgetId: Int, deviceId: Long): Single<Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>>

    fun setTelemetryItemsScrollPosition(appWidgetId: Int, deviceId: Long, scrollPosition: Int): Completable
    fun getTelemetryItemsScrollPosition(appWidgetId: Int, deviceId: Long): Single<Int>

    /**
     * Сбрасывает статус обновления для [appWidgetIds].
     */
    fun resetUpdateStatus(appWidgetIds: IntArray): Completable
}
