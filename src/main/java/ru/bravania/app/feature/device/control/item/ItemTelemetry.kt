/*
 * Sealed root type whose shown subtypes, ItemTelemetryLoading and ItemTelemetryImpl, let a `when`
 * on it be exhaustive.
 */
package ru.bravania.app.feature.device.control.item

sealed class ItemTelemetry
