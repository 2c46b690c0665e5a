/*
 * Singleton session state whose toString returns its name instead of the default.
 */
package ru.bravania.app.feature.parkingpay.map.model

/** ItemParkingSession: Отсутствует активная парковка. */
object ItemNoActiveParkingSession : ItemParkingSession() {
    override fun toString(): String = "ItemNoActiveParkingSession"
}
