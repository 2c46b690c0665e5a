package ru.bravania.app.feature.device.control.item

/**
 * Balance telemetry row; cmdKey defaults to empty, while paymentUrl must always be passed.
 */
data class ItemTelemetryBalance(override val type: ItemTelemetryType, override val text: String, override val cmdKey: String = "",
                                     val paymentUrl: String) :
    ItemTelemetry()
