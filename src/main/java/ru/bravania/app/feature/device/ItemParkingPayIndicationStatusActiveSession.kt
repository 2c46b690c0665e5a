/*
 * Active paid session state, carrying end time text that is already formatted.
 */
package ru.bravania.app.feature.device

data class ItemParkingPayIndicationStatusActiveSession(val dateUntil: String) : ItemParkingPayIndicationStatus()
