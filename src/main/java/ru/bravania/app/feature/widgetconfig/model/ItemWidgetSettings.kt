/*
 * Immutable widget settings where every field has a default, so ItemWidgetSettings() builds a
 * zero-alpha, empty-URL configuration.
 */
package ru.bravania.app.feature.widgetconfig.model

private const val EMPTY_STRING = ""

data class ItemWidgetSettings(
    val alpha: Float = 0f,
    val controlWithoutAuth: Boolean = false,
    val baseUrl: String = EMPTY_STRING,
    val customButton: CustomButtonConfig = CustomButtonConfig.Empty,
    val telemetry: TelemetryConfig = Default,
)
