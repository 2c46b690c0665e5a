/*
 * Telemetry item carrying balance text, a command key defaulting to empty, and a payment URL with
 * no default.
 */
package ru.bravania.app.feature.device.control.item

data class ItemTelemetryBalance(val type: ItemTelemetryType, val text: String, val cmdKey: String = "",
                                     val paymentUrl: String) :
    ItemTelemetry()
