/*
 * Data for a parking session in progress, extending ItemParkingSession: the session and zone ids,
 * the zone number, geometry and address, the start time and the potential stop time.
 */
package ru.bravania.app.feature.parkingpay.map.model

import java.util.Date
import ru.bravania.app.feature.parkingpay.confirmation.model.ItemZoneAddress

data class ItemParkingSessionInProgress(
  val sessionId: Long,
  val zoneId: Long,
  val zoneNumber: String,
  val zoneGeometry: ItemZoneGeometry,
  val startedAt: Date,
  val potentialStopAt: Date,
  val address: ItemZoneAddress,
) : ItemParkingSession()
