/*
 * State that the gateway emits after a request fails with an IOException.
 */
package ru.bravania.sdk.connection.domain.model

object Disconnected : Connection() {
    override fun toString(): String = "Disconnected"
}
