/*
 * Single-instance price case with no amount; toString returns its class name.
 */
package ru.bravania.app.feature.parkingpay.map.model

object ItemZonePriceUndefined : ItemZonePrice() {

  override fun toString(): String {
    return "ItemZonePriceUndefined"
  }
}
