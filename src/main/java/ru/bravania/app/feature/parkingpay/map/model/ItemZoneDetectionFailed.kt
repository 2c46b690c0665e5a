/*
 * Single-instance ItemZoneDetection case with no data; toString prints its class name.
 */
package ru.bravania.app.feature.parkingpay.map.model

object ItemZoneDetectionFailed : ItemZoneDetection() {

  override fun toString(): String {
    return "ItemZoneDetectionFailed"
  }
}
