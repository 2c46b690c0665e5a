/*
 * Turns callbacks from a shared SlidAuthenticationListeners registry into an RxJava Flowable of
 * Authentication values. Each subscription registers its own listener, maps a login, a plain
 * sign-out and a failure to three distinct values, and unregisters that listener when the
 * subscription is cancelled.
 */
package ru.bravania.lib.slid.auth

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import ru.bravania.lib.slid.exception.SlidAuthenticationException

class SlidAuthenticationEmitterImpl(private val listeners: SlidAuthenticationListeners)
    : SlidAuthenticationEmitter {

    override fun observeAuthentication(): Flowable<Authentication> {
        // The stream never completes or errors by itself. With LATEST, a slow subscriber receives
        // only the newest pending value.
        return Flowable.create({ emitter ->
            val listener = object : SlidAuthenticationListener {
                override fun onAuthenticated(userId: Long, userToken: String, authContactId: Long?) {
                    emitter.onNext(AuthenticationImpl(userId, userToken, authContactId))
                }

                override fun onUnauthenticated() {
                    emitter.onNext(AuthenticationCompleted)
                }

                override fun onUnauthenticated(e: SlidAuthenticationException) {
                    emitter.onNext(AuthenticationFailed(e))
                }
            }
            listeners.addAuthenticationListener(listener)
            emitter.setCancellable { listeners.removeAuthenticationListener(listener) }
        }, BackpressureStrategy.LATEST)
    }

}
