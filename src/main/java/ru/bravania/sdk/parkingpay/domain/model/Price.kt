/*
 * Sealed type of ParkingSession.price, extended by PriceEmpty and PricePending.
 */
package ru.bravania.sdk.parkingpay.domain.model

sealed class Price
