/*
 * Connection details as a URI string and channel name, compared by value.
 */
package ru.bravania.sdk.confirmation.domain.model

data class WebSocketConnectionInfoImpl(
    val uri: String,
    val channel: String,
) : WebSocketConnectionInfo()
