/*
 * Sealed root for device telemetry; TelemetryEmpty is the shown subtype without data.
 */
package ru.bravania.sdk.device.domain.model

sealed class Telemetry
