package ru.bravania.app.feature.parkingpay.confirmation.model

/**
 * Start and end of the paid period, already formatted for display.
 */
data class ItemPeriod(
    val from: String,
    val to: String
)
