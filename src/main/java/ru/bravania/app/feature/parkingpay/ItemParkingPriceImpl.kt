package ru.bravania.app.feature.parkingpay

/**
 * Formatted strings are getters, recomputed from the Double amounts on every read.
 */
data class ItemParkingPriceImpl(
    val total: Double,
    val cost: Double,
    val fee: Double
): ItemParkingPrice() {

    val costFormatted: String
        get() = formatPrice(cost)

    val feeFormatted: String
        get() = formatPrice(fee)

    val totalFormatted: String
        get() = formatPrice(total)

}
