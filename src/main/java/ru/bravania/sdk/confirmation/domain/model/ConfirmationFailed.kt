/*
 * Event for a failed confirmation; cause is nullable, so a failure may carry no exception.
 */
package ru.bravania.sdk.confirmation.domain.model

data class ConfirmationFailed(val cause: Throwable?) : ConfirmationEvent()
