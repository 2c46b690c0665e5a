/*
 * Event singleton signalling that the confirmation was aborted; carries no data.
 */
package ru.bravania.sdk.confirmation.domain.model

object ConfirmationAborted : ConfirmationEvent()
