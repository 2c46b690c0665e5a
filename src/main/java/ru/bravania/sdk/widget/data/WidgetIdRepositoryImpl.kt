/*
 * Keeps the mapping from home-screen widget ids to device ids in a cache. One entry under
 * KEY_ALL_WIDGET_ID_KEYS lists every registered widget id, and each widget id, used as a string
 * key, holds its device id. Registration adds the id to the list before storing the device id.
 * Lookups read the per-widget entries and fall back to the in-app device. All work is subscribed
 * on the injected scheduler.
 */
package ru.bravania.sdk.widget.data

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.atomic.AtomicReference

import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.widget.domain.WidgetIdRepository
import ru.bravania.sdk.widget.domain.model.WidgetDeviceId
import ru.bravania.sdk.widget.domain.model.WidgetDeviceIdSameAsInApp

private const val KEY_ALL_WIDGET_ID_KEYS = "allWidgetIdKeys"

internal class WidgetIdRepositoryImpl(
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler,
) : WidgetIdRepository {

    override fun deleteWidgets(appWidgetIds: IntArray): Completable = getAllWidgetIds()
        .doOnSuccess {
            // Read-modify-write of the id list: for [3, 7, 9] minus [7], the stored list becomes
            // [3, 9].
            cacheStorage.putTyped(KEY_ALL_WIDGET_ID_KEYS, it.subtract(appWidgetIds.toSet()).toIntArray())
        }
        .ignoreElement()
        .subscribeOn(scheduler)

    override fun getAllWidgetIds(): Single<IntArray> =
        Single
            .fromCallable {
                cacheStorage.getTyped(KEY_ALL_WIDGET_ID_KEYS, IntArray::class.java) ?: intArrayOf()
            }
            .subscribeOn(scheduler)

    private fun addWidgetIdKey(appWidgetId: Int): Completable = getAllWidgetIds()
        .doOnSuccess {
            // toSet drops duplicates, so adding 7 to [3, 7] keeps [3, 7].
            cacheStorage.putTyped(KEY_ALL_WIDGET_ID_KEYS, it.plus(appWidgetId).toSet().toIntArray())
        }
        .ignoreElement()
        .subscribeOn(scheduler)

    override fun getDeviceId(appWidgetId: Int): Single<Long> =
        Single
            .fromCallable {
                cacheStorage.getTyped<Long>(appWidgetId.toString(), Long::class.java)
                    ?: WidgetDeviceIdSameAsInApp.deviceId
            }
            .subscribeOn(scheduler)

    override fun getAppWidgetIds(deviceId: Long): Single<IntArray> {
        return Single.defer {
            // Created inside defer so that every subscription starts from an empty set;
            // concatMapSingle then checks the widgets one at a time.
            val result = AtomicReference(emptySet<Int>())
            getAllWidgetIds()
            .flatMapObservable { Observable.fromIterable(it.toList()) }
            .concatMapSingle { appWidgetId ->
                getDeviceId(appWidgetId)
                    .doOnSuccess {
                        if (it == deviceId) result.set(result.get() + appWidgetId)
                    }
            }
            .toList()
            .map { result.get().toIntArray() }
        }
            .subscribeOn(scheduler)
    }

    override fun getDeviceIds(appWidgetIds: IntArray): Single<LongArray> =
        Observable
            .fromIterable(appWidgetIds.toList())
            .flatMapSingle { getDeviceId(it) }
            .toList()
            .map { it.toSet().toLongArray() }
            .subscribeOn(scheduler)

    override fun setAppWidgetId(
        appWidgetId: Int,
        widgetDeviceId: WidgetDeviceId,
    ): Completable = addWidgetIdKey(appWidgetId)
        .doOnComplete {
            cacheStorage.putTyped(appWidgetId.toString(), widgetDeviceId.deviceId)
        }
        .subscribeOn(scheduler)
}
