/*
 * Detection result that carries the found zone's id, number, price and coordinate.
 */
package ru.bravania.app.feature.parkingpay.map.model

data class ItemZoneDetected(
  val id: Long,
  val zoneNumber: String,
  val price: ItemZonePrice,
  val coordinate: ItemCoordinate
) : ItemZoneDetection()
