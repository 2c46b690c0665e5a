/*
 * Groups a confirmation's status, session, optional timers, optional tag and user data.
 */
package ru.bravania.sdk.confirmation.domain.model

data class ConfirmationState(
    val status: ConfirmationStatus,
    val session: ConfirmationSessionInfo,
    val ttl: Int?,
    val timeToRepeat: Int?,
    val tag: String?,
    val user: UserData,
)
