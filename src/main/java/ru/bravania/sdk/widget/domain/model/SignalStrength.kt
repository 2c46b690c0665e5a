/*
 * Six signal levels. Unlike SatelliteStrength, this adds MODERATE between POOR and GOOD.
 */
package ru.bravania.sdk.widget.domain.model

enum class SignalStrength {
    DISABLED,
    BAD,
    POOR,
    MODERATE,
    GOOD,
    GREAT
}
