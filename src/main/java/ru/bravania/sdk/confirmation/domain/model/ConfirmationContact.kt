package ru.bravania.sdk.confirmation.domain.model

/**
 * The phone or e-mail a confirmation code is sent to.
 */
data class ConfirmationContact(
    val type: ConfirmationContactType,
    val value: String
)
