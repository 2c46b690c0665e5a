/*
 * Sealed root of telemetry choices, so subclasses must stay in this module's package.
 */
package ru.bravania.app.feature.widgetconfig.model

sealed class TelemetryConfig
