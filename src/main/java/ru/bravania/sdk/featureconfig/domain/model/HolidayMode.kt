/*
 * Data class with one availability flag, compared and copied by value.
 */
package ru.bravania.sdk.featureconfig.domain.model

data class HolidayMode(
    val available: Boolean
)
