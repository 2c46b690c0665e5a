/*
 * Sealed base for session info, so the mapper can return an empty singleton instead of null.
 */
package ru.bravania.sdk.confirmation.domain.model

sealed class ConfirmationSessionInfo
