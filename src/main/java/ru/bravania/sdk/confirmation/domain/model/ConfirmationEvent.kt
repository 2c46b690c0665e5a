/*
 * Sealed root of confirmation events, so a when over its subclasses can be exhaustive.
 */
package ru.bravania.sdk.confirmation.domain.model

sealed class ConfirmationEvent
