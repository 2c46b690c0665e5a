/*
 * Singleton state that the gateway emits after a request completes; toString gives a readable log
 * value.
 */
package ru.bravania.sdk.connection.domain.model

object Connected : Connection() {
    override fun toString(): String = "Connected"
}
