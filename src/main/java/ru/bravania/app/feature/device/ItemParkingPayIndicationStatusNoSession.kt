/*
 * Singleton state meaning no parking session is running.
 */
package ru.bravania.app.feature.device

object ItemParkingPayIndicationStatusNoSession : ItemParkingPayIndicationStatus() {
    override fun toString(): String = "ItemParkingPayIndicationStatusNoSession"
}
