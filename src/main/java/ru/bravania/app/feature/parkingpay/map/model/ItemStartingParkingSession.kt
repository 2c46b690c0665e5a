/*
 * ItemParkingSession case with no fields, kept as a single instance; toString returns its own
 * name.
 */
package ru.bravania.app.feature.parkingpay.map.model

object ItemStartingParkingSession : ItemParkingSession() {

  override fun toString(): String {
    return "ItemStartingParkingSession"
  }
}
