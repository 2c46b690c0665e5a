/*
 * Sealed root for the defined, pending and empty error-count states.
 */
package ru.bravania.sdk.obd.domain.model

sealed class ErrorsCount
