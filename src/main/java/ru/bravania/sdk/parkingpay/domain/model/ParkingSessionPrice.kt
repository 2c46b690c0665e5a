/*
 * Sealed base for session prices, extended by ParkingSessionPriceEmpty and
 * ParkingSessionPriceImpl.
 */
package ru.bravania.sdk.parkingpay.domain.model

sealed class ParkingSessionPrice
