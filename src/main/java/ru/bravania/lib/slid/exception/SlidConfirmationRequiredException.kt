/*
 * Response error carrying a message, session id and contact, with optional WebSocket connection
 * details.
 */
package ru.bravania.lib.slid.exception

import ru.bravania.lib.slid.model.confirm.Contact
import ru.bravania.lib.slid.model.confirm.WebSocketConnectionInfo

data class SlidConfirmationRequiredException(
    override val message: String,
    val sessionId: String,
    val contact: Contact,
    val webSocketConnectionInfo: WebSocketConnectionInfo? = null
) : SlidResponseException(message)
