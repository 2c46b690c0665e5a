/*
 * Relays the gateway's connection stream and moves delivery onto the injected scheduler; the
 * getter builds a new observeOn chain on each access.
 */
package ru.bravania.sdk.connection.domain

import io.reactivex.Flowable
import io.reactivex.Scheduler

import ru.bravania.sdk.connection.domain.model.Connection

class ConnectionInteractorImpl(
    private val connectionGateway: ConnectionGateway,
    private val scheduler: Scheduler
) : ConnectionInteractor {
    override val connection: Flowable<Connection>
        get() = connectionGateway.connection.observeOn(scheduler)
}
