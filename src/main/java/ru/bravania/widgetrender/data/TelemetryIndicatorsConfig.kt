/*
 * Holds the ordered list of indicators a telemetry widget draws, together with its scroll
 * position.
 */
package ru.bravania.widgetrender.data

internal data class TelemetryIndicatorsConfig(
    val indicators: List<TelemetryIndicatorConfig>,
    val scrollPosition: Int
)
