/*
 * Root of a sealed hierarchy of telemetry settings; it declares no members.
 */
package ru.bravania.sdk.widget.domain.model

sealed class TelemetrySetting
