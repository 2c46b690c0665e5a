/*
 * Telemetry reading holding one float; data-class equality compares only that float.
 */
package ru.bravania.sdk.widget.domain.model

data class TelemetryValueImpl(val value: Float) : TelemetryValue()
