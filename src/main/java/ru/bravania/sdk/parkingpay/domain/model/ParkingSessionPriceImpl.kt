/*
 * Price case with total, origin and fee amounts, compared by value.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class ParkingSessionPriceImpl(
    val totalPrice: Double,
    val originPrice: Double,
    val fee: Double,
) : ParkingSessionPrice()
