/*
 * Implements the widget facade over four repositories. Most calls pass straight through to the
 * repository owning that data: update flags, widget-to-device ids, settings, and cached items with
 * telemetry state. resetUpdateStatus is the one method that combines stores. It resolves widget
 * ids to device ids through the id repository, then clears each device's updated flag through the
 * update repository.
 */
package ru.bravania.sdk.widget.domain

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.Pair
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetSettings

/**
 * Holds no state of its own, so every result comes from the injected repositories.
 */
internal class WidgetInteractorImpl(
    private val repository: WidgetRepository,
    private val widgetIdRepository: WidgetIdRepository,
    private val widgetSettingsRepository: WidgetSettingsRepository,
    private val widgetUpdateRepository: WidgetUpdateRepository
) : WidgetInteractor {
    override fun setDeviceIdUpdated(deviceId: Long, updated: Boolean): Completable {
        return widgetUpdateRepository.setDeviceIdUpdated(deviceId, updated)
    }

    override fun getFirstNotUpdatedDeviceId(): Single<Long> {
        return widgetUpdateRepository.getFirstNotUpdatedDeviceId()
    }

    override fun setPriorityDeviceIdToUpdate(deviceId: Long): Completable {
        return widgetUpdateRepository.setPriorityDeviceIdToUpdate(deviceId)
    }

    override fun getDeviceIds(appWidgetIds: IntArray): Single<LongArray> {
        return widgetIdRepository.getDeviceIds(appWidgetIds)
    }

    override fun getDeviceId(appWidgetId: Int): Single<Long> {
        return widgetIdRepository.getDeviceId(appWidgetId)
    }

    override fun getAppWidgetIds(deviceId: Long): Single<IntArray> {
        return widgetIdRepository.getAppWidgetIds(deviceId)
    }

    override fun setAppWidgetId(appWidgetId: Int, widgetDeviceId: WidgetDeviceId): Completable {
        return widgetIdRepository.setAppWidgetId(appWidgetId, widgetDeviceId)
    }

    override fun deleteWidgetIds(appWidgetIds: IntArray): Completable {
        return widgetIdRepository.deleteWidgets(appWidgetIds)
    }

    override fun getAllWidgetIds(): Single<IntArray> {
        return widgetIdRepository.getAllWidgetIds()
    }

    override fun saveWidgetSettings(appWidgetId: Int, deviceId: Long, widgetSettings: WidgetSettings): Completable {
        return widgetSettingsRepository.saveWidgetSettings(appWidgetId, deviceId, widgetSettings)
    }

    override fun getWidgetSettings(appWidgetId: Int, deviceId: Long): Single<WidgetSettings> {
        return widgetSettingsRepository.getWidgetSettings(appWidgetId, deviceId)
    }

    override fun deleteWidgetSettings(appWidgetId: Int): Completable {
        return widgetSettingsRepository.deleteWidgetSettings(appWidgetId)
    }

    /**
     * Example: widgets [10, 11, 12] map to devices [5, 5, 7]. The set {5, 7} yields two
     * setDeviceIdUpdated(id, false) calls, run together by Completable.merge. The result completes
     * after both finish and fails if either fails. An empty widget array merges no sources and
     * completes at once. Because setDeviceIdUpdated also appends the id to the update list, a
     * device not yet listed gets added there.
     */
    override fun resetUpdateStatus(appWidgetIds: IntArray): Completable {
        return getDeviceIds(appWidgetIds)
            .map { deviceIds ->
                deviceIds.toSet()
            }
            .flatMapCompletable { deviceIdsSet ->
                deviceIdsSet
                    .map { deviceId ->
                        setDeviceIdUpdated(deviceId, false)
                    }
                    .let(Completable::merge)
            }
    }

    /**
     * Only the device id part of WidgetDeviceId is used, so widgets showing the same device share
     * one cached item.
     */
    override fun getCachedWidgetItem(widgetDeviceId: WidgetDeviceId): Single<WidgetItem> {
        return repository.getCachedItem(widgetDeviceId.deviceId)
    }

    /**
     * Stored by device id alone, so caching an item replaces the one seen by every widget bound to
     * that device.
     */
    override fun cacheWidgetItem(widgetDeviceId: WidgetDeviceId, widgetItem: WidgetItem): Completable {
        return repository.cacheItem(widgetDeviceId.deviceId, widgetItem)
    }

    override fun getTelemetryItemsVisibility(appWidgetId: Int, deviceId: Long): Single<Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>> {
        return repository.getTelemetryItemsVisibility(appWidgetId, deviceId)
    }

    override fun setTelemetryItemsVisibility(appWidgetId: Int, deviceId: Long, visibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>): Completable {
        return repository.setTelemetryItemsVisibility(appWidgetId, deviceId, visibility)
    }

    override fun getTelemetryItemsScrollPosition(appWidgetId: Int, deviceId: Long): Single<Int> {
        return repository.getTelemetryItemsScrollPosition(appWidgetId, deviceId)
    }

    override fun setTelemetryItemsScrollPosition(appWidgetId: Int, deviceId: Long, scrollPosition: Int): Completable {
        return repository.setTelemetryItemsScrollPosition(appWidgetId, deviceId, scrollPosition)
    }
}
