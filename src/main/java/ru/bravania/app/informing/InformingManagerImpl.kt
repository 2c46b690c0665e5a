/*
 * Implements InformingManager over InformingStorage. Each read or write is wrapped in a lazy Rx
 * source subscribed on the given scheduler, so storage is touched only on subscription.
 */
package ru.bravania.app.informing

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

class InformingManagerImpl(
    private val informingStorage: InformingStorage,
    private val scheduler: Scheduler
) : InformingManager {

    /**
     * Negates the stored flag, so true means the type has not been marked shown yet.
     */
    override fun isShowInformingNeeded(type: InformingType): Single<Boolean> =
        Single.fromCallable { !informingStorage.isInformingDataShown(type) }
            .subscribeOn(scheduler)

    override fun markInformingShown(type: InformingType): Completable =
        Completable.fromAction { informingStorage.setInformingDataShown(type, shown = true) }
            .subscribeOn(scheduler)

}
