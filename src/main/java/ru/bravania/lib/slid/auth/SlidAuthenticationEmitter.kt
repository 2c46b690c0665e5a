package ru.bravania.lib.slid.auth

import io.reactivex.Flowable

/**
 * Delivers authentication changes as a stream of events instead of listener callbacks.
 */
interface SlidAuthenticationEmitter {

    fun observeAuthentication(): Flowable<Authentication>
}
