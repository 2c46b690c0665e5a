/*
 * Forwards each widget-cache operation to the injected widget interactor, or in one case the
 * telemetry interactor, and adds verbose logging on subscribe, success or completion and error
 * logging on failure. Most methods return the interactor's stream unchanged apart from logging.
 * deleteWidgets runs two steps in a fixed order, getWidgetItem swaps any read error for an
 * unauthenticated item, and getVisibleTelemetryInApp narrows the telemetry result to its visible
 * list. No state is held beyond the three dependencies, and because every result is a lazy Rx
 * stream, no work or logging happens until a caller subscribes.
 */
package ru.bravania.widgetsync.domain

import io.reactivex.Completable
import io.reactivex.Single
import java.util.Arrays
import kotlin.Pair
import ru.bravania.lib.log.SLog
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.telemetry.domain.TelemetryInteractor
import ru.bravania.sdk.telemetry.domain.model.TelemetryTypeWrapper
import ru.bravania.sdk.widget.domain.WidgetInteractor
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType
import ru.bravania.sdk.widget.domain.model.UnauthenticatedWidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetSettings

/**
 * The time provider is only used to stamp the fallback item built in getWidgetItem.
 */
class WidgetCacheManagerImpl(
    private val widgetInteractor: WidgetInteractor,
    private val telemetryInteractor: TelemetryInteractor,
    private val timeProvider: TimeProvider
) : WidgetCacheManager {

    override fun deleteWidgets(appWidgetIds: IntArray): Completable {
        // concatArray subscribes to the second step only after the first completes, so ids are
        // removed from the list only once all their settings are gone. If a settings deletion
        // fails, the id removal never runs and the ids stay listed, so the same call can be
        // repeated.
        return Completable.concatArray(
            // удаляем настройки всех переданных id
            deleteWidgetSettingsFromArray(appWidgetIds),
            // удаляем переданные id из списка id виджетов
            widgetInteractor.deleteWidgetIds(appWidgetIds)
        )
            .doOnSubscribe { SLog.v(TAG, "[deleteWidgets] appWidgetIds: %s", Arrays.toString(appWidgetIds)) }
            .doOnComplete { SLog.v(TAG, "[deleteWidgets] completed") }
            .doOnError { SLog.e(TAG, "[deleteWidgets] failed: %s", it) }
    }

    /**
     * Удалить настройки виджета из списка идентификаторов
     */
    private fun deleteWidgetSettingsFromArray(appWidgetIds: IntArray): Completable {
        // Builds one deletion per id and merges them, so all are subscribed together and the
        // result completes once every one completes. For example, [3, 7] yields two
        // deleteWidgetSettings calls. The first error fails the merge and disposes the deletions
        // still running, and an empty array completes at once.
        return appWidgetIds
            .map { widgetInteractor.deleteWidgetSettings(it) }
            .let { Completable.merge(it) }
    }

    override fun resetUpdateStatus(appWidgetIds: IntArray): Completable {
        // Unlike deleteWidgets, the whole array goes to the interactor in a single call.
        return widgetInteractor.resetUpdateStatus(appWidgetIds)
            .doOnSubscribe { SLog.v(TAG, "[resetUpdateStatus] appWidgetIds: %s", Arrays.toString(appWidgetIds)) }
            .doOnComplete { SLog.v(TAG, "[resetUpdateStatus] completed") }
            .doOnError { SLog.e(TAG, "[resetUpdateStatus] failed: %s", it) }
    }

    override fun setDeviceIdUpdated(deviceId: Long, updated: Boolean): Completable {
        return widgetInteractor.setDeviceIdUpdated(deviceId, updated)
            .doOnSubscribe { SLog.v(TAG, "[setDeviceIdUpdated] deviceId: %s, updated: %s", deviceId, updated) }
            .doOnComplete { SLog.v(TAG, "[setDeviceIdUpdated] completed") }
            .doOnError { SLog.e(TAG, "[setDeviceIdUpdated] failed: %s", it) }
    }

    /**
     * The id found is logged on success, and errors reach the caller unchanged after being logged.
     */
    override fun getFirstNotUpdatedDeviceId(): Single<Long> {
        return widgetInteractor.getFirstNotUpdatedDeviceId()
            .doOnSubscribe { SLog.v(TAG, "[getFirstNotUpdatedDeviceId] no args") }
            .doOnSuccess { SLog.v(TAG, "[getFirstNotUpdatedDeviceId] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getFirstNotUpdatedDeviceId] failed: %s", it) }
    }

    /**
     * The array is printed with Arrays.toString because an IntArray's own toString shows no
     * contents.
     */
    override fun getAppWidgetIds(deviceId: Long): Single<IntArray> {
        return widgetInteractor.getAppWidgetIds(deviceId)
            .doOnSubscribe { SLog.v(TAG, "[getAppWidgetIds] deviceId: %s", deviceId) }
            .doOnSuccess { SLog.v(TAG, "[getAppWidgetIds] succeed: %s", Arrays.toString(it)) }
            .doOnError { SLog.e(TAG, "[getAppWidgetIds] failed: %s", it) }
    }

    override fun getAllWidgetIds(): Single<IntArray> {
        return widgetInteractor.getAllWidgetIds()
            .doOnSubscribe { SLog.v(TAG, "[getAllWidgetIds] no args") }
            .doOnSuccess { SLog.v(TAG, "[getAllWidgetIds] succeed: %s", Arrays.toString(it)) }
            .doOnError { SLog.e(TAG, "[getAllWidgetIds] failed: %s", it) }
    }

    override fun setWidgetSettings(
        appWidgetId: Int,
        deviceId: Long,
        widgetSettings: WidgetSettings
    ): Completable {
        return widgetInteractor.saveWidgetSettings(appWidgetId, deviceId, widgetSettings)
            .doOnSubscribe { SLog.v(TAG, "[setWidgetSettings] appWidgetId: %s, deviceId: %s, widgetSettings: %s", appWidgetId, deviceId, widgetSettings) }
            .doOnComplete { SLog.v(TAG, "[setWidgetSettings] completed") }
            .doOnError { SLog.e(TAG, "[setWidgetSettings] failed: %s", it) }
    }

    override fun getWidgetItem(widgetDeviceId: WidgetDeviceId): Single<WidgetItem> {
        // onErrorReturn sits before the logging operators, so a failed read reaches doOnSuccess
        // carrying the fallback item and the caller never receives an error. The fallback is
        // stamped with the time at which the error occurred.
        return widgetInteractor.getCachedWidgetItem(widgetDeviceId)
            .doOnSubscribe { SLog.v(TAG, "[getWidgetItem] #doOnSubscribe widgetDeviceId: %s", widgetDeviceId) }
            // при ошибке отдаём неавторизованное состояние
            .onErrorReturn { UnauthenticatedWidgetItem(timeProvider.now, 1.0f) }
            .doOnSuccess { SLog.v(TAG, "[getWidgetItem] succeed: %s", it) }
            .doOnError { SLog.e(TAG, "[getWidgetItem] failed: %s", it) }
    }

    /**
     * The item being cached is logged on subscribe, before the write is attempted.
     */
    override fun setWidgetItem(widgetDeviceId: WidgetDeviceId, widgetItem: WidgetItem): Completable {
        return widgetInteractor.cacheWidgetItem(widgetDeviceId, widgetItem)
            .doOnSubscribe { SLog.v(TAG, "[setWidgetItem] #doOnSubscribe widgetDeviceId: %s, widgetItem: %s", widgetDeviceId, widgetItem) }
            .doOnComplete { SLog.v(TAG, "[setWidgetItem] completed") }
            .doOnError { SLog.e(TAG, "[setWidgetItem] failed: %s", it) }
    }

    /**
     * Unlike the setters above, there is no subscribe log here, so only the outcome is recorded.
     */
    override fun getWidgetSettings(appWidgetId: Int, deviceId: Long): Single<WidgetSettings> {
        return widgetInteractor.getWidgetSettings(appWidgetId, deviceId)
            .doOnSuccess { SLog. v(TAG, "[getWidgetSettings] complete. appWidgetId = %s, deviceId = %s, widgetSettings = %s", appWidgetId, deviceId, it) }
            .doOnError { SLog. e(TAG, "[getWidgetSettings] error: %s", it) }
    }

    /**
     * The map is keyed by a pair of telemetry types, and each flag says whether that pair is
     * shown. It is passed through as is.
     */
    override fun getTelemetryItemsVisibility(
        appWidgetId: Int,
        deviceId: Long
    ): Single<Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>> {
        return widgetInteractor.getTelemetryItemsVisibility(appWidgetId, deviceId)
            .doOnSuccess { SLog. v(TAG, "[getTelemetryItemsVisibility] complete. appWidgetId = %s, deviceId = %s, visibility = %s", appWidgetId, deviceId, it) }
            .doOnError { SLog. e(TAG, "[getTelemetryItemsVisibility] error: %s", it) }
    }

    /**
     * The written values are logged only after the write completes, so a failed write logs just
     * the error.
     */
    override fun setTelemetryItemsVisibility(
        appWidgetId: Int,
        deviceId: Long,
        visibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>
    ) : Completable {
        return widgetInteractor.setTelemetryItemsVisibility(appWidgetId, deviceId, visibility)
            .doOnComplete { SLog.v(TAG, "[setTelemetryItemsVisibility] appWidgetId = %s, deviceId = %s, visibility = %s", appWidgetId, deviceId, visibility) }
            .doOnError { SLog.e(TAG, "[setTelemetryItemsVisibility] failed: %s", it) }
    }

    /**
     * The telemetry interactor's result is reduced to its visible list. This method adds no
     * logging, and errors propagate unchanged.
     */
    override fun getVisibleTelemetryInApp(deviceId: Long): Single<List<TelemetryTypeWrapper>> {
        return telemetryInteractor.getTelemetry(deviceId)
            .map { it.visible }
    }

    /**
     * The stored position is returned as read from the interactor, with no range check at this
     * level.
     */
    override fun getTelemetryItemsScrollPosition(
        appWidgetId: Int,
        deviceId: Long
    ): Single<Int> {
        return widgetInteractor.getTelemetryItemsScrollPosition(appWidgetId, deviceId)
            .doOnSuccess { SLog. v(TAG, "[getTelemetryItemsScrollPosition] complete. appWidgetId = %s, deviceId = %s, scrollPosition = %s", appWidgetId, deviceId, it) }
            .doOnError { SLog. e(TAG, "[getTelemetryItemsScrollPosition] error: %s", it) }
    }

    override fun setTelemetryItemsScrollPosition(
        appWidgetId: Int,
        deviceId: Long,
        scrollPosition: Int
    ): Completable {
        // As with visibility, the arguments are logged only once the interactor's write completes.
        return widgetInteractor.setTelemetryItemsScrollPosition(appWidgetId, deviceId, scrollPosition)
            .doOnComplete { SLog.v(TAG, "[setTelemetryItemsScrollPosition] appWidgetId = %s, deviceId = %s, scrollPosition = %s", appWidgetId, deviceId, scrollPosition) }
            .doOnError { SLog.e(TAG, "[setTelemetryItemsScrollPosition] failed: %s", it) }
    }

    companion object {
        /**
         * A single tag shared by every log line, with the method name in brackets to tell the
         * calls apart.
         */
        private const val TAG = "WidgetCacheManagerImpl"
    }
}
