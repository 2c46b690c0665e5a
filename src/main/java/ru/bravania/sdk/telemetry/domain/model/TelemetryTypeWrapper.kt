/*
 * Pairs a telemetry type with a flag saying whether its first value is shown.
 */
package ru.bravania.sdk.telemetry.domain.model

data class TelemetryTypeWrapper(
    val type: TelemetryType,
    val showFirstValue: Boolean
)
