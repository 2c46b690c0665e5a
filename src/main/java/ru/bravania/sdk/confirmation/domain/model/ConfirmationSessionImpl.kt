/*
 * Populated session: its id, the contact being confirmed, WebSocket connection details and the
 * operation it belongs to.
 */
package ru.bravania.sdk.confirmation.domain.model

data class ConfirmationSessionImpl(
    val id: String,
    val contact: ConfirmationContact,
    val webSocketConnectionInfo: WebSocketConnectionInfo,
    val operation: Operation
) : ConfirmationSession()
