/*
 * Mileage value without a date, in contrast to MileageDefined.
 */
package ru.bravania.sdk.obd.domain.model

data class MileagePending(
    val value: Int
) : Mileage()
