/*
 * Holds total, cost and fee as doubles; each formatted property calls formatPrice on its own value
 * every time it is read.
 */
package ru.bravania.app.feature.parkingpay

data class ItemParkingPriceImpl(
    val total: Double,
    val cost: Double,
    val fee: Double
): ItemParkingPrice() {

    val costFormatted: String
        get() = cost.formatPrice()

    val feeFormatted: String
        get() = fee.formatPrice()

    val totalFormatted: String
        get() = total.formatPrice()

}
