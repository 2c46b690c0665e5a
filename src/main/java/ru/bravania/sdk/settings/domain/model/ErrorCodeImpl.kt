/*
 * ErrorCode variant holding an integer code; as a data class, it compares and prints by that
 * value.
 */
package ru.bravania.sdk.settings.domain.model

data class ErrorCodeImpl(val value: Int) : ErrorCode()
