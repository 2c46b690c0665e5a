/*
 * Five satellite levels, DISABLED then BAD up to GREAT, with ordinals rising in that order.
 */
package ru.bravania.sdk.widget.domain.model

enum class SatelliteStrength {
    DISABLED,
    BAD,
    POOR,
    GOOD,
    GREAT
}
