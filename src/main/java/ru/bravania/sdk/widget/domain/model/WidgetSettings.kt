/*
 * Widget settings that pair a command-button setting with a telemetry setting, each with a
 * default.
 */
package ru.bravania.sdk.widget.domain.model

data class WidgetSettings(
    val customButtonConfig: CmdButtonSetting = CmdButtonSetting.Empty,
    val telemetryConfig: TelemetrySetting = Default
)
