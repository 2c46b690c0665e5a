/*
 * Singleton state for when the session status cannot be determined.
 */
package ru.bravania.app.feature.device

object ItemParkingPayIndicationStatusUnknown : ItemParkingPayIndicationStatus() {
    override fun toString(): String = "ItemParkingPayIndicationStatusUnknown"
}
