/*
 * Signals that confirmation is needed, carrying the session id, contact and WebSocket details. The
 * message comes from the overriding property, not from super().
 */
package ru.bravania.sdk.confirmation.domain.exception

import ru.bravania.sdk.confirmation.domain.model.ConfirmationContact
import ru.bravania.sdk.confirmation.domain.model.WebSocketConnectionInfo

data class ConfirmationRequiredException(
    override val message: String,
    val sessionId: String,
    val contact: ConfirmationContact,
    val webSocketConnectionInfo: WebSocketConnectionInfo
) : ConfirmationException()
