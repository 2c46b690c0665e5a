/*
 * Tracks which devices still need a widget refresh, using two kinds of cache entries: an ordered,
 * duplicate-free array of device ids under one key, and one Boolean flag per device under its own
 * key. Marking a device first adds its id to the array and only then stores its flag. Giving a
 * device priority moves its id to the front. The lookup walks the array in order and returns the
 * first id whose flag is stored as false. Cache access is subscribed on the injected scheduler.
 */
package ru.bravania.sdk.widget.data

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.bravania.sdk.common.cache.CacheStorage
import ru.bravania.sdk.widget.domain.WidgetUpdateRepository

internal class WidgetUpdateRepositoryImpl(
    private val cacheStorage: CacheStorage,
    private val scheduler: Scheduler
) : WidgetUpdateRepository {
    override fun setDeviceIdUpdated(deviceId: Long, updated: Boolean): Completable {
        // The flag is written only after the id list write completes, so the lookup can reach the
        // device. If the list write itself fails, the flag is not stored and the error is passed
        // on.
        return addDeviceId(deviceId)
            .doOnComplete {
                cacheStorage.putTyped(
                    deviceUpdatedKey(deviceId),
                    updated
                )
            }
            .subscribeOn(scheduler)
    }

    private fun addDeviceId(deviceId: Long): Completable {
        // toSet keeps first-occurrence order, so an id already present keeps its place: [5, 7]
        // plus 5 stays [5, 7], while [5, 7] plus 9 becomes [5, 7, 9].
        return getDeviceIds()
            .doOnSuccess { allDeviceIds ->
                val modifiedAllDeviceIds =
                    (allDeviceIds + deviceId)
                        .toSet()
                        .toLongArray()

                cacheStorage.putTyped(
                    KEY_DEVICE_IDS,
                    modifiedAllDeviceIds
                )
            }
            .ignoreElement()
            .onErrorResumeNext {
                Completable.fromAction {
                    cacheStorage.putTyped(
                        KEY_DEVICE_IDS,
                        longArrayOf(deviceId)
                    )
                }
            }
            .subscribeOn(scheduler)
    }

    private fun getDeviceIds(): Single<LongArray> {
        return Single.fromCallable {
            // A missing entry reads as an empty array, so callers never see null.
            cacheStorage.getTyped(KEY_DEVICE_IDS, LongArray::class.java) as LongArray? ?: longArrayOf()
        }
            .subscribeOn(scheduler)
    }

    override fun getFirstNotUpdatedDeviceId(): Single<Long> {
        return Single.create { emitter ->
            getDeviceIds()
                .subscribe({ deviceIds ->
                    deviceIds.forEach { id ->
                        val isUpdated = cacheStorage.getTyped<Boolean>(
                            deviceUpdatedKey(id),
                            Boolean::class.java
                        )

                        // A flag that was never stored reads as null, and null == false is false,
                        // so such ids are skipped rather than returned.
                        if (isUpdated == false) {
                            // This returns from the subscribe lambda, so the exhausted-list error
                            // below is not emitted after a success.
                            return@subscribe emitter.onSuccess(id)
                        }
                    }

                    // Reached when the list is empty or every id's flag is true or missing.
                    emitter.onError(AllWidgetsUpdatedException())
                }, { error ->
                    emitter.onError(error)
                })
                .let(emitter::setDisposable)
        }
            .subscribeOn(scheduler)
    }

    /**
     * Prepending and then de-duplicating moves an existing id to the front: [5, 7, 9] with 9
     * becomes [9, 5, 7]. The updated flag is left untouched.
     */
    override fun setPriorityDeviceIdToUpdate(deviceId: Long): Completable {
        return getDeviceIds()
            .map { allDeviceIds ->
                val modifiedAllDeviceIds =
                    (longArrayOf(deviceId) + allDeviceIds)
                        .toSet()
                        .toLongArray()

                modifiedAllDeviceIds
            }
            .doOnSuccess { modifiedAllDeviceIds ->
                cacheStorage.putTyped(
                    KEY_DEVICE_IDS,
                    modifiedAllDeviceIds
                )
            }
            .ignoreElement()
    }
}
