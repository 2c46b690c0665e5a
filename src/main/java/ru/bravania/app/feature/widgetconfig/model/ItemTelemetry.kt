package ru.bravania.app.feature.widgetconfig.model

/**
 * One telemetry reading shown in the widget preview: its type and its formatted value.
 */
internal data class ItemTelemetry(
    val type: ItemTelemetryType,
    val value: String
)
