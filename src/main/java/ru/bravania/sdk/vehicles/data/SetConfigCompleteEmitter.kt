/*
 * Completes the held CompletableEmitter whenever invoked; the Vehicle argument itself is not used.
 */
package ru.bravania.sdk.vehicles.data

import io.reactivex.CompletableEmitter

import ru.bravania.sdk.vehicles.domain.model.Vehicle

internal class SetConfigCompleteEmitter(private val emitter: CompletableEmitter) : (Vehicle) -> Unit {

    override fun invoke(vehicle: Vehicle) {
        emitter.onComplete()
    }
}
