/*
 * Error count that has a value but, unlike ErrorsCountDefined, no date.
 */
package ru.bravania.sdk.obd.domain.model

data class ErrorsCountPending(
    val value: Int
) : ErrorsCount()
