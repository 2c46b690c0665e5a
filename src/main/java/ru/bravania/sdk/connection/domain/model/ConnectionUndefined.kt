/*
 * Initial state, before any request has reported success or failure.
 */
package ru.bravania.sdk.connection.domain.model

object ConnectionUndefined : Connection() {
    override fun toString(): String = "ConnectionUndefined"
}
