/*
 * Error count that carries a date stamp alongside its value.
 */
package ru.bravania.sdk.obd.domain.model

data class ErrorsCountDefined(
    val value: Int,
    val date: Long
) : ErrorsCount()
