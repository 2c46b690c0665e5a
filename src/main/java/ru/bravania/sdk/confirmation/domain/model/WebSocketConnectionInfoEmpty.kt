/*
 * Field-less singleton connection info; its toString returns its name, not a hash.
 */
package ru.bravania.sdk.confirmation.domain.model

object WebSocketConnectionInfoEmpty : WebSocketConnectionInfo() {
    override fun toString(): String = "WebSocketConnectionInfoEmpty"
}
