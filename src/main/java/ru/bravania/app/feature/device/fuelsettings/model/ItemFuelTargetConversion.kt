/*
 * Units a fuel settings target can use; the binding adapters show empty text for UNKNOWN.
 */
package ru.bravania.app.feature.device.fuelsettings.model

enum class ItemFuelTargetConversion {
    LITERS,
    PERCENT,
    UNKNOWN,
}
