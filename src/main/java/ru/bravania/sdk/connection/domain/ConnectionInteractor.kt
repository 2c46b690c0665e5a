/*
 * Domain-facing contract that exposes the connection state stream to SDK consumers.
 */
package ru.bravania.sdk.connection.domain

import io.reactivex.Flowable

import ru.bravania.sdk.connection.domain.model.Connection

interface ConnectionInteractor {
    val connection: Flowable<Connection>
}
