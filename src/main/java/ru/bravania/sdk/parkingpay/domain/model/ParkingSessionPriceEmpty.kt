/*
 * Singleton price case without amounts; toString returns a fixed readable name.
 */
package ru.bravania.sdk.parkingpay.domain.model

object ParkingSessionPriceEmpty : ParkingSessionPrice() {
    override fun toString(): String =
        "ParkingSessionPriceEmpty"
}
