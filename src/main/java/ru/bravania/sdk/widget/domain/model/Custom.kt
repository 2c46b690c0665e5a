/*
 * A telemetry setting that holds an explicit list of TelemetryType items, unlike Default.
 */
package ru.bravania.sdk.widget.domain.model

data class Custom(val items: List<TelemetryType>): TelemetrySetting()
