/*
 * Period measured in whole hours, held as a plain Int.
 */
package ru.bravania.sdk.device.domain.model

internal data class PeriodHours(
    val hours: Int
) : Period()
