/*
 * Singleton representing the absence of a confirmation session, used in place of null.
 */
package ru.bravania.sdk.confirmation.domain.model

object ConfirmationSessionEmpty : ConfirmationSession()
