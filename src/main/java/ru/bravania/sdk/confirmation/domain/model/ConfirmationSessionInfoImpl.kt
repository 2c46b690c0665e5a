/*
 * Session info built by the mapper: id, transport, and nullable creation and sent timestamps.
 */
package ru.bravania.sdk.confirmation.domain.model

data class ConfirmationSessionInfoImpl(
    val id: String,
    val transport: ConfirmationTransport,
    val createdTs: Long?,
    val sentTs: Long?
) : ConfirmationSessionInfo()
