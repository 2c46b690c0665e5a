/*
 * Period measured in whole minutes; two instances with equal minute counts are equal.
 */
package ru.bravania.sdk.device.domain.model

internal data class PeriodMinutes(
    val minutes: Int
) : Period()
