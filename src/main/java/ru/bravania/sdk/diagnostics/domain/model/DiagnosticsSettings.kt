/*
 * Immutable settings value holding whether diagnostics is enabled.
 */
package ru.bravania.sdk.diagnostics.domain.model

data class DiagnosticsSettings(val enabled: Boolean)
