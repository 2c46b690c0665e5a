/*
 * Sealed root for telemetry readings, extended by the empty singleton and the float wrapper.
 */
package ru.bravania.sdk.widget.domain.model

sealed class TelemetryValue
