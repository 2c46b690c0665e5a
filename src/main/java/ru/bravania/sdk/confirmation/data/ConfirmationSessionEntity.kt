/*
 * Immutable data-layer record of a confirmation session holding its id, contact and operation,
 * plus websocket connection info that may be null.
 */
package ru.bravania.sdk.confirmation.data

import ru.bravania.sdk.confirmation.domain.model.ConfirmationContact
import ru.bravania.sdk.confirmation.domain.model.Operation
import ru.bravania.sdk.confirmation.domain.model.WebSocketConnectionInfoImpl

internal data class ConfirmationSessionEntity(
    val id: String,
    val contact: ConfirmationContact,
    val webSocketConnectionInfo: WebSocketConnectionInfoImpl?,
    val operation: Operation
)
