/*
 * Suppresses the delegate's informing for good once the storage reports that informing of this
 * type has been shown. Until then it passes through the delegate's availability stream unchanged.
 * Priority and type always come from the delegate.
 */
package ru.bravania.app.informing.availabilitymanager

import io.reactivex.Flowable
import ru.bravania.app.informing.InformingStorage
import ru.bravania.app.informing.InformingType
import ru.bravania.lib.std.reactive.createFlowable

class InformingAvailabilityManagerOneTime(
        private val storage: InformingStorage,
        private val delegate: InformingAvailabilityManager
) : InformingAvailabilityManager {
    override val availability: Flowable<InformingAvailability>
        get() = createFlowable<InformingAvailability> {
            when {
                // Once shown, it emits InformingUnavailable and completes without subscribing to
                // the delegate. Otherwise the delegate subscription is attached to the emitter so
                // disposing this stream also disposes it.
                storage.isInformingDataShown(type) -> {
                    it.onNext(InformingUnavailable)
                    it.onComplete()
                }
                else -> it.setDisposable(delegate.availability
                        .subscribe(it::onNext, it::onError, it::onComplete))
            }
        }

    override val priority: Int
        get() = delegate.priority

    override val type: InformingType
        get() = delegate.type
}
