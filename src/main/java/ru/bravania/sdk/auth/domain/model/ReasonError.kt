/*
 * Reason that wraps the Throwable behind the state; data-class equality falls back on that
 * throwable's own equals.
 */
package ru.bravania.sdk.auth.domain.model

data class ReasonError(val e: Throwable) : Reason()
