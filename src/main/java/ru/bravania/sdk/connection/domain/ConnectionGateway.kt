/*
 * Source of connection state for the domain layer, implemented by the data-layer gateway.
 */
package ru.bravania.sdk.connection.domain

import io.reactivex.Flowable

import ru.bravania.sdk.connection.domain.model.Connection

interface ConnectionGateway {
    val connection: Flowable<Connection>
}
