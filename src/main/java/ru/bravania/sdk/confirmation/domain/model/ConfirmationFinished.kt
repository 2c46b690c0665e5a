/*
 * Event singleton signalling that the confirmation finished; carries no data.
 */
package ru.bravania.sdk.confirmation.domain.model

object ConfirmationFinished : ConfirmationEvent()
