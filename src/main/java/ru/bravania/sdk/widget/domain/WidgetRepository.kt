/*
 * Declares storage for widget content and display state. Cached items are keyed only by device id.
 * Telemetry visibility and scroll position are keyed by both the app widget id and the device id,
 * so two widgets showing one device keep separate display state.
 */
package ru.bravania.sdk.widget.domain

import io.reactivex.Completable
import io.reactivex.Single
import kotlin.Pair
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType
import ru.bravania.sdk.widget.domain.model.WidgetItem

interface WidgetRepository {
    fun getCachedItem(deviceId: Long): Single<WidgetItem>

    fun cacheItem(deviceId: Long, item: WidgetItem): Completable

    fun getTelemetryItemsVisibility(appWidgetId: Int, deviceId: Long): Single<Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>>

    fun setTelemetryItemsVisibility(appWidgetId: Int, deviceId: Long, visibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>): Completable

    fun getTelemetryItemsScrollPosition(appWidgetId: Int, deviceId: Long): Single<Int>

    fun setTelemetryItemsScrollPosition(appWidgetId: Int, deviceId: Long, scrollPosition: Int): Completable
}
