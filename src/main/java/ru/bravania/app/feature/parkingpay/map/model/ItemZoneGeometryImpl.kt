/*
 * Zone geometry defined by a start and an end coordinate.
 */
package ru.bravania.app.feature.parkingpay.map.model

data class ItemZoneGeometryImpl(
  val start: ItemCoordinate,
  val end: ItemCoordinate,
) : ItemZoneGeometry() {

  /**
   * Recomputed on every read as the midpoint, so (10, 20) and (12, 24) give (11, 22).
   */
  val center: ItemCoordinate
    get() = ItemCoordinate(
      (start.lat + end.lat) / 2,
      (start.lng + end.lng) / 2
    )
}
