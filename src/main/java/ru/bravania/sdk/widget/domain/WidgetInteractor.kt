/*
 * Declares the single entry point the widget layer uses for device update tracking,
 * widget-to-device mapping, per-widget settings, cached widget content and telemetry display
 * state. Update tracking comes first: devices are marked updated or not, one can be pushed to the
 * front, and the first not-updated device is fetched for refreshing.
 */
package ru.bravania.sdk.widget.domain

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.Pair
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetSettings

interface WidgetInteractor {
    fun setDeviceIdUpdated(deviceId: Long, updated: Boolean): Completable

    /**
     * In the implementation this fails with AllWidgetsUpdatedException when no device is pending.
     */
    fun getFirstNotUpdatedDeviceId(): Single<Long>

    fun setPriorityDeviceIdToUpdate(deviceId: Long): Completable

    fun getDeviceIds(appWidgetIds: IntArray): Single<LongArray>

    fun getDeviceId(appWidgetId: Int): Single<Long>

    fun getAppWidgetIds(deviceId: Long): Single<IntArray>

    fun setAppWidgetId(appWidgetId: Int, widgetDeviceId: WidgetDeviceId): Completable

    fun deleteWidgetIds(appWidgetIds: IntArray): Completable

    fun getAllWidgetIds(): Single<IntArray>

    fun saveWidgetSettings(appWidgetId: Int, deviceId: Long, widgetSettings: WidgetSettings): Completable

    fun getWidgetSettings(appWidgetId: Int, deviceId: Long): Single<WidgetSettings>

    fun deleteWidgetSettings(appWidgetId: Int): Completable

    /**
     * Marks every device behind the given widgets as not updated, so each becomes eligible for
     * getFirstNotUpdatedDeviceId again.
     */
    fun resetUpdateStatus(appWidgetIds: IntArray): Completable

    fun getCachedWidgetItem(widgetDeviceId: WidgetDeviceId): Single<WidgetItem>

    fun cacheWidgetItem(widgetDeviceId: WidgetDeviceId, widgetItem: WidgetItem): Completable

    /**
     * Visibility is keyed by a pair of telemetry types and stored per widget and device.
     */
    fun getTelemetryItemsVisibility(appWidgetId: Int, deviceId: Long): Single<Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>>

    fun setTelemetryItemsVisibility(appWidgetId: Int, deviceId: Long, visibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>): Completable

    fun getTelemetryItemsScrollPosition(appWidgetId: Int, deviceId: Long): Single<Int>

    fun setTelemetryItemsScrollPosition(appWidgetId: Int, deviceId: Long, scrollPosition: Int): Completable
}
