/*
 * Single-instance geometry case with no coordinates; toString returns its class name.
 */
package ru.bravania.app.feature.parkingpay.map.model

object ItemZoneGeometryEmpty : ItemZoneGeometry() {

  override fun toString(): String {
    return "ItemZoneGeometryEmpty"
  }
}
