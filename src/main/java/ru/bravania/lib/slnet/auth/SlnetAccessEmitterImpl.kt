/*
 * Turns callback listeners into a Flowable, where each subscription registers its own listener
 * with the shared SlnetAccessListeners and maps every callback to a SlnetAccessDenied event.
 */
package ru.bravania.lib.slnet.auth

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import ru.bravania.lib.slnet.exception.SlnetUnauthenticatedException
import ru.bravania.lib.slnet.exception.SlnetUnauthorizedException

class SlnetAccessEmitterImpl(private val listeners: SlnetAccessListeners): SlnetAccessEmitter {

    override fun observeAccess(): Flowable<SlnetAccessDenied> {
        return Flowable.create<SlnetAccessDenied>({ emitter ->
            val listener = object: SlnetAccessListener {
                override fun onUnauthorized(reason: SlnetUnauthorizedException) {
                    emitter.onNext(SlnetUnauthorized(reason))
                }

                override fun onUnauthenticated(reason: SlnetUnauthenticatedException) {
                    emitter.onNext(SlnetUnauthenticated(reason))
                }
            }
            listeners.addListener(listener)
            // Unregisters on dispose or cancel, so the shared set does not keep listeners for
            // subscriptions that have ended.
            emitter.setCancellable {
                listeners.removeListener(listener)
            }
        }, BackpressureStrategy.LATEST)
    }
}
