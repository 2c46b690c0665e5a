/*
 * Detection result for a zone that has an id, number and coordinate but, unlike ItemZoneDetected,
 * no price.
 */
package ru.bravania.app.feature.parkingpay.map.model

data class ItemZoneUnavailable(
  val id: Long,
  val zoneNumber: String,
  val coordinate: ItemCoordinate
) : ItemZoneDetection()
