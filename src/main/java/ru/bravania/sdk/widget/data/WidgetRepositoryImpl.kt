/*
 * Stores widget state per device in a key-value CacheStorage and rebuilds it later. Each
 * WidgetItem is written under a tag key that holds its simple class name, plus alpha and update
 * time. A DeviceWidgetItem is then saved as one Gson JSON string, and the other subtypes as
 * separate typed fields. Reading switches on that tag to a parser that fills any missing field
 * with a default and stamps the current time. Telemetry visibility maps are flattened into a size
 * key plus indexed entries, and the scroll position is one int keyed by widget and device.
 */
package ru.bravania.sdk.widget.data

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.lib.log.SLog
import ru.bravania.lib.time.TimeProvider
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.widget.domain.WidgetRepository
import ru.bravania.sdk.widget.domain.model.CmdResult
import ru.bravania.sdk.widget.domain.model.ConnectionMode
import ru.bravania.sdk.widget.domain.model.DeviceNotSelectedWidgetItem
import ru.bravania.sdk.widget.domain.model.DeviceNotSupportedWidgetItem
import ru.bravania.sdk.widget.domain.model.DeviceWidgetItem
import ru.bravania.sdk.widget.domain.model.HiJackModeWidgetItem
import ru.bravania.sdk.widget.domain.model.ItemTelemetryType
import ru.bravania.sdk.widget.domain.model.TelemetryValue
import ru.bravania.sdk.widget.domain.model.TimerValue
import ru.bravania.sdk.widget.domain.model.UnauthenticatedWidgetItem
import ru.bravania.sdk.widget.domain.model.UnsupportedWidgetItemException
import ru.bravania.sdk.widget.domain.model.StandaloneWidgetItem
import ru.bravania.sdk.widget.domain.model.ValetModeWidgetItem
import ru.bravania.sdk.widget.domain.model.WidgetItem

internal class WidgetRepositoryImpl(
    private val context: Context,
    private val cacheStorage: CacheStorage,
    private val timeProvider: TimeProvider,
    private val scheduler: Scheduler
) : WidgetRepository {

    /**
     * Built on first use, with adapters for TimerValue, CmdResult, TelemetryValue and
     * ConnectionMode; the one instance serves both toJson and fromJson, so cached JSON is read
     * back through the same adapters that wrote it.
     */
    private val gson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(TimerValue::class.java, TimerValueAdapter())
            .registerTypeAdapter(CmdResult::class.java, CmdResultAdapter())
            .registerTypeAdapter(TelemetryValue::class.java, TelemetryValueAdapter())
            .registerTypeAdapter(ConnectionMode::class.java, ConnectionModeAdapter())
            .create()
    }

    /**
     * Emits the rebuilt item, or fails with the IllegalStateException that getCachedWidgetItem
     * throws for an unknown tag or unusable JSON; the error is logged and then passed downstream,
     * and the work runs on the injected scheduler.
     */
    override fun getCachedItem(deviceId: Long): Single<WidgetItem> {
        return Single.fromCallable { getCachedWidgetItem(deviceId) }
            .doOnError { e -> SLog.e(TAG, "[getCachedItem] error from cache $e", e) }
            .subscribeOn(scheduler)
    }

    /**
     * Completes once every write is done; an exception from a write is logged and emitted as the
     * Completable's error.
     */
    override fun cacheItem(deviceId: Long, item: WidgetItem): Completable {
        return Completable.fromCallable { cacheWidgetItemNew(deviceId, item) }
            .doOnError { e -> SLog.e(TAG, "[cacheItem] error caching $e", e) }
            .subscribeOn(scheduler)
    }

    /**
     * No subscribeOn here or in the other telemetry and scroll methods, so the cache reads and
     * writes run on whichever thread subscribes.
     */
    override fun getTelemetryItemsVisibility(
        appWidgetId: Int,
        deviceId: Long,
    ): Single<Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>> {
        return Single.fromCallable {
            val key = widgetTelemetryItemsVisibilityKey(appWidgetId, deviceId)
            cacheStorage.getTelemetryItemsVisibility(key)
        }
    }

    private fun CacheStorage.getTelemetryItemsVisibility(
        key: String,
    ): Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean> {
        // A missing size reads as 0 and yields an empty map; with size 2 the entries under
        // "$key.0" and "$key.1" are read.
        val size = getTyped<Int>("$key.size", Int::class.java) ?: 0
        // Entries that cannot be read come back null and are dropped; if two stored entries share
        // one type pair, toMap keeps the later one.
        return List(size) { index ->
            getTelemetryItemVisibility(key = "$key.$index")
        }.filterNotNull().toMap()
    }

    private fun CacheStorage.getTelemetryItemVisibility(
        key: String,
    ): Pair<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>? {
        // Types are stored as enum ordinals, so an ordinal outside the current values() yields
        // null and the whole entry is skipped; changing the order of ItemTelemetryType changes
        // what stored ordinals mean.
        val firstItemType = getTyped<Int>("$key.firstItemType", Int::class.java)?.let { itemTypeIndex ->
            ItemTelemetryType.values().getOrNull(itemTypeIndex)
        } ?: return null

        val secondItemType = getTyped<Int>("$key.secondItemType", Int::class.java)?.let { itemTypeIndex ->
            ItemTelemetryType.values().getOrNull(itemTypeIndex)
        } ?: return null

        // Only the first item's visibility is kept per pair; all three keys must be present for
        // the entry to count.
        val firstItemVisible = getTyped<Boolean>("$key.firstItemVisible", Boolean::class.java) ?: return null

        return (firstItemType to secondItemType) to firstItemVisible
    }

    override fun setTelemetryItemsVisibility(
        appWidgetId: Int,
        deviceId: Long,
        visibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>,
    ): Completable {
        return Completable.fromCallable {
            val key = widgetTelemetryItemsVisibilityKey(appWidgetId, deviceId)
            cacheStorage.putTelemetryItemsVisibility(key, visibility)
        }
    }

    private fun CacheStorage.putTelemetryItemsVisibility(
        key: String,
        visibility: Map<Pair<ItemTelemetryType, ItemTelemetryType>, Boolean>
    ) {
        // The size is what bounds reading, so when a smaller map replaces a larger one, leftover
        // higher-index entries stay in storage but are never read.
        putTyped("$key.size", visibility.size)
        // Indexes follow the map's iteration order; the reader rebuilds a map, so that order does
        // not matter to callers.
        visibility.toList().forEachIndexed { index, (typesPair, firstItemVisible) ->
            putTelemetryItemVisibility(
                key = "$key.$index",
                firstItemType = typesPair.first,
                secondItemType = typesPair.second,
                firstItemVisible = firstItemVisible
            )
        }
    }

    private fun CacheStorage.putTelemetryItemVisibility(
        key: String,
        firstItemType: ItemTelemetryType,
        secondItemType: ItemTelemetryType,
        firstItemVisible: Boolean,
    ) {
        // Written as ordinals to match the values().getOrNull lookup in
        // getTelemetryItemVisibility.
        putTyped("$key.firstItemType", firstItemType.ordinal)
        putTyped("$key.secondItemType", secondItemType.ordinal)
        putTyped("$key.firstItemVisible", firstItemVisible)
    }

    /**
     * Returns 0 when nothing has been stored for this widget and device.
     */
    override fun getTelemetryItemsScrollPosition(appWidgetId: Int, deviceId: Long): Single<Int> {
        return Single.fromCallable {
            val key = widgetTelemetryItemsScrollPositionKey(appWidgetId, deviceId)
            cacheStorage.getTyped<Int>(key, Int::class.java) ?: 0
        }
    }

    override fun setTelemetryItemsScrollPosition(
        appWidgetId: Int,
        deviceId: Long,
        scrollPosition: Int,
    ): Completable {
        return Completable.fromCallable {
            val key = widgetTelemetryItemsScrollPositionKey(appWidgetId, deviceId)
            cacheStorage.putTyped(key, scrollPosition)
        }
    }

    /**
     * Alpha and update time are written for every subtype, and the tag is the class's simple name
     * that getCachedWidgetItem matches on; renaming a subtype class makes its earlier cached items
     * unreadable.
     */
    private fun cacheWidgetItemNew(deviceId: Long, widgetItem: WidgetItem) {
        with(cacheStorage) {
            SLog.v(TAG, "[cacheWidgetItemNew] cache widget item with tag = %s", widgetItem::class.simpleName,
                context, cacheStorage)
            putTyped(widgetTagKey(deviceId), widgetItem::class.simpleName.toString())
            putTyped(widgetAlphaKey(deviceId), widgetItem.alpha)
            putTyped(widgetUpdateTimeKey(deviceId), widgetItem.updateTimestamp)

            // Keys written for a previous subtype under the same deviceId are not cleared, but the
            // reader only looks at the keys of the subtype named by the tag.
            when (widgetItem) {
                is DeviceWidgetItem -> {
                    // The whole item, telemetry included, goes through the Gson adapters
                    // registered above.
                    val json = gson.toJson(widgetItem, DeviceWidgetItem::class.java)
                    SLog.w(TAG, "[cacheWidgetItemNew] DeviceWidgetItem.serialize json = %s", json)
                    putTyped(deviceItemWidgetKey(deviceId), json)
                }
                is DeviceNotSelectedWidgetItem -> {
                    // parseDeviceNotSelectedWidgetItem reads only this flag and alpha back.
                    putTyped(widgetCanSelectOtherDevice(deviceId), widgetItem.canSelectOtherDevice)
                }
                is UnauthenticatedWidgetItem -> {
                    // No extra info to store
                }
                is DeviceNotSupportedWidgetItem -> {
                    // The not-supported, valet and hijack items share this same set of keys, and
                    // their parsers read the same keys back.
                    putTyped(widgetIdKey(deviceId), widgetItem.id)
                    putTyped(widgetAliasKey(deviceId), widgetItem.alias)
                    putTyped(widgetBleOnlineKey(deviceId), widgetItem.bleOnline)
                    putTyped(widgetOnlineKey(deviceId), widgetItem.online)
                    putTyped(widgetCanSelectOtherDevice(deviceId), widgetItem.canSelectOtherDevice)
                }
                is ValetModeWidgetItem -> {
                    putTyped(widgetIdKey(deviceId), widgetItem.id)
                    putTyped(widgetAliasKey(deviceId), widgetItem.alias)
                    putTyped(widgetBleOnlineKey(deviceId), widgetItem.bleOnline)
                    putTyped(widgetOnlineKey(deviceId), widgetItem.online)
                    putTyped(widgetCanSelectOtherDevice(deviceId), widgetItem.canSelectOtherDevice)
                }
                is HiJackModeWidgetItem -> {
                    putTyped(widgetIdKey(deviceId), widgetItem.id)
                    putTyped(widgetAliasKey(deviceId), widgetItem.alias)
                    putTyped(widgetBleOnlineKey(deviceId), widgetItem.bleOnline)
                    putTyped(widgetOnlineKey(deviceId), widgetItem.online)
                    putTyped(widgetCanSelectOtherDevice(deviceId), widgetItem.canSelectOtherDevice)
                }
                is StandaloneWidgetItem -> {
                    // No extra info to store
                }
            }
        }
    }

    /**
     * A missing tag reads as null and falls to the else branch, so the message is "null"; Kotlin's
     * error() throws an IllegalStateException whose message is the given exception's string.
     */
    private fun getCachedWidgetItem(id: Long): WidgetItem {
        return with(cacheStorage) {
            val tag = getTyped<String>(widgetTagKey(id), String::class.java)
            SLog.v(TAG, "[getCachedWidgetItem] tag = %s", tag, context, cacheStorage)
            when (tag) {
                DeviceWidgetItem::class.simpleName -> parseDeviceWidgetItem(id)
                UnauthenticatedWidgetItem::class.simpleName -> parseUnauthenticatedWidgetItem(id)
                DeviceNotSelectedWidgetItem::class.simpleName -> parseDeviceNotSelectedWidgetItem(id)
                DeviceNotSupportedWidgetItem::class.simpleName -> parseDeviceNotSupportedWidgetItem(id)
                ValetModeWidgetItem::class.simpleName -> parseValetModeWidgetItem(id)
                HiJackModeWidgetItem::class.simpleName -> parseHiJackModeWidgetItem(id)
                // Standalone items have no parser of their own, only alpha (default 0.6f) is
                // restored; like every branch here, the timestamp is the current time rather than
                // the stored update time.
                StandaloneWidgetItem::class.simpleName -> StandaloneWidgetItem(timeProvider.now,
                    getTyped<Float>(widgetAlphaKey(id), Float::class.java) ?: 0.6f)
                else -> error(UnsupportedWidgetItemException(tag.toString()))
            }
        }
    }

    /**
     * Alpha defaults to 0.6f when missing, as in every parser here.
     */
    private fun CacheStorage.parseUnauthenticatedWidgetItem(id: Long): UnauthenticatedWidgetItem {
        val alpha = getTyped<Float>(widgetAlphaKey(id), Float::class.java) ?: 0.6f
        return UnauthenticatedWidgetItem(timeProvider.now, alpha)
    }

    private fun CacheStorage.parseDeviceNotSelectedWidgetItem(id: Long): DeviceNotSelectedWidgetItem {
        val alpha = getTyped<Float>(widgetAlphaKey(id), Float::class.java) ?: 0.6f
        val canSelectOtherDevice = getTyped<Boolean>(widgetCanSelectOtherDevice(id), Boolean::class.java) ?: false
        return DeviceNotSelectedWidgetItem(updateTimestamp = timeProvider.now, alpha, canSelectOtherDevice)
    }

    private fun CacheStorage.parseDeviceNotSupportedWidgetItem(id: Long): DeviceNotSupportedWidgetItem {
        // Missing fields fall back to 0L id, an empty alias and false flags rather than failing.
        val deviceId = getTyped<Long>(widgetIdKey(id), Long::class.java) ?: 0L
        val alpha = getTyped<Float>(widgetAlphaKey(id), Float::class.java) ?: 0.6f
        val alias = getTyped<String>(widgetAliasKey(id), String::class.java) ?: ""
        val bleOnline = getTyped<Boolean>(widgetBleOnlineKey(id), Boolean::class.java) ?: false
        val online = getTyped<Boolean>(widgetOnlineKey(id), Boolean::class.java) ?: false
        val canSelectOtherDevice = getTyped<Boolean>(widgetCanSelectOtherDevice(id), Boolean::class.java) ?: false
        return DeviceNotSupportedWidgetItem(deviceId, alias, bleOnline, online, timeProvider.now, alpha,
            canSelectOtherDevice)
    }

    private fun CacheStorage.parseValetModeWidgetItem(id: Long): ValetModeWidgetItem {
        val deviceId = getTyped<Long>(widgetIdKey(id), Long::class.java) ?: 0L
        val alpha = getTyped<Float>(widgetAlphaKey(id), Float::class.java) ?: 0.6f
        val alias = getTyped<String>(widgetAliasKey(id), String::class.java) ?: ""
        val bleOnline = getTyped<Boolean>(widgetBleOnlineKey(id), Boolean::class.java) ?: false
        val online = getTyped<Boolean>(widgetOnlineKey(id), Boolean::class.java) ?: false
        val canSelectOtherDevice = getTyped<Boolean>(widgetCanSelectOtherDevice(id), Boolean::class.java) ?: false
        return ValetModeWidgetItem(deviceId, alias, bleOnline, online, timeProvider.now, alpha,
            canSelectOtherDevice)
    }

    private fun CacheStorage.parseHiJackModeWidgetItem(id: Long): HiJackModeWidgetItem {
        val deviceId = getTyped<Long>(widgetIdKey(id), Long::class.java) ?: 0L
        val alpha = getTyped<Float>(widgetAlphaKey(id), Float::class.java) ?: 0.6f
        val alias = getTyped<String>(widgetAliasKey(id), String::class.java) ?: ""
        val bleOnline = getTyped<Boolean>(widgetBleOnlineKey(id), Boolean::class.java) ?: false
        val online = getTyped<Boolean>(widgetOnlineKey(id), Boolean::class.java) ?: false
        val canSelectOtherDevice = getTyped<Boolean>(widgetCanSelectOtherDevice(id), Boolean::class.java) ?: false
        return HiJackModeWidgetItem(deviceId, alias, bleOnline, online, timeProvider.now, alpha, canSelectOtherDevice)
    }

    /**
     * Gives an item only when the JSON is present and every telemetry entry has non-null types;
     * otherwise the takeIf yields null and the method throws, so cached items with partly-parsed
     * telemetry are rejected.
     */
    private fun CacheStorage.parseDeviceWidgetItem(id: Long): DeviceWidgetItem {
        val result = getTyped<String>(deviceItemWidgetKey(id), String::class.java)?.let { json ->
            SLog.w(TAG,"[DeviceWidgetItem.deserialize] json = %s", json)
            gson.fromJson(json, DeviceWidgetItem::class.java).takeIf { item ->
                item.telemetry.all { it.types != null }
            }?.let(::migrateIfNeeded)
        }
        if (result != null) {
            SLog.v(TAG, "[parseDeviceWidgetItem] connectionMode = %s", result.connectionMode)
            return result
        } else {
            error(UnsupportedWidgetItemException("no item cached"))
        }
    }

    /**
     * Items cached before connectionMode was stored deserialize with null there; one is derived,
     * online true giving ONLINE and false giving OTHER, and all other fields are copied unchanged.
     */
    private fun migrateIfNeeded(widgetItem: DeviceWidgetItem): DeviceWidgetItem {
        return widgetItem.copy(
            connectionMode = widgetItem.connectionMode ?: if (widgetItem.online) {
                ConnectionMode.ONLINE
            } else {
                ConnectionMode.OTHER
            },
        )
    }

    private companion object {
        /**
         * Log tag shared by every SLog call in this class.
         */
        private const val TAG = "WidgetRepositoryImpl"
    }
}
