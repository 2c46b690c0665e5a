/*
 * Passes each call to the repository and moves downstream emissions onto the injected scheduler
 * with observeOn. Subscribers therefore get results on that scheduler wherever the repository does
 * its work. closeHuaweiWatchConnection is passed straight through without scheduling.
 */
package ru.bravania.sdk.wearengine.domain

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import ru.bravania.lib.wearengine.receiver.WearProxy
import ru.bravania.sdk.wearengine.domain.model.DeviceWearItem
import ru.bravania.sdk.wearengine.domain.model.WatchConfiguration

class WearEngineInteractorImpl(
    private val repository: WearEngineRepository,
    private val scheduler: Scheduler
) : WearEngineInteractor {

    /**
     * observeOn changes only the thread that delivers results; where the repository's work runs is
     * decided upstream.
     */
    override fun checkIsHuaweiWatchAvailable(): Single<Boolean> {
        return repository.checkIsHuaweiWatchAvailable()
            .observeOn(scheduler)
    }

    override fun checkHuaweiWatchConnection(watchConfiguration: WatchConfiguration): Single<DeviceWearItem> {
        return repository.checkHuaweiWatchConnection(watchConfiguration)
            .observeOn(scheduler)
    }

    /**
     * For a Completable, observeOn moves the completion or error signal onto the scheduler.
     */
    override fun sendMessageToHuaweiWatch(message: String): Completable {
        return repository.sendMessageToHuaweiWatch(message)
            .observeOn(scheduler)
    }

    override fun registerDataReceiver(receiver: WearProxy): Completable {
        return repository.registerDataReceiver(receiver)
            .observeOn(scheduler)
    }

    override fun unregisterDataReceiver(receiver: WearProxy): Completable {
        return repository.unregisterDataReceiver(receiver)
            .observeOn(scheduler)
    }

    /**
     * Runs on the caller's thread, because there is no Rx type to schedule.
     */
    override fun closeHuaweiWatchConnection(receiver: WearProxy) {
        repository.closeHuaweiWatchConnection(receiver)
    }
}
