/*
 * Singleton standing for no session; toString returns a fixed name.
 */
package ru.bravania.app.feature.parkingpay.sessioninfo.model

object ItemParkingSessionEmpty: ItemParkingSession() {
    override fun toString() = "ItemParkingSessionEmpty"
}
