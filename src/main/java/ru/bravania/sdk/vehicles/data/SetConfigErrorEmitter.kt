/*
 * Forwards any throwable to onError of the held CompletableEmitter, signalling failure to its
 * subscriber.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.CompletableEmitter

internal class SetConfigErrorEmitter(private val emitter: CompletableEmitter) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        emitter.onError(t)
    }
}
