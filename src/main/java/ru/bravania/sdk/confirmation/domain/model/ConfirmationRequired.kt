/*
 * Event requesting confirmation, always carrying a populated session rather than the empty
 * variant.
 */
package ru.bravania.sdk.confirmation.domain.model

data class ConfirmationRequired(val session: ConfirmationSessionImpl) : ConfirmationEvent()
