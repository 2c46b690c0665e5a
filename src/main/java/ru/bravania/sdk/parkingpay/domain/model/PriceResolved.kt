/*
 * Pairs a price's total, origin amount and fee with its Receipt, as one kind of Price.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class PriceResolved(
    val totalPrice: Double,
    val originPrice: Double,
    val fee: Double,
    val receipt: Receipt,
) : Price()
