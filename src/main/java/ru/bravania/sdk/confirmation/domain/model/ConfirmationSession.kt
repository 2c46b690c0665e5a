/*
 * Sealed base for confirmation sessions, letting an empty singleton stand where no session exists.
 */
package ru.bravania.sdk.confirmation.domain.model

sealed class ConfirmationSession
