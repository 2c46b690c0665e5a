/*
 * Detection state with no fields, held as one shared instance; toString prints its own name.
 */
package ru.bravania.app.feature.parkingpay.map.model

object ItemZoneIdle : ItemZoneDetection() {

  override fun toString(): String {
    return "ItemZoneIdle"
  }
}
