/*
 * Telemetry settings data holder with a single oneRawEnabled flag.
 */
package ru.bravania.sdk.telemetry.domain.model

data class TelemetrySettings(
    val oneRawEnabled: Boolean
)
