/*
 * Event carrying the beacons seen in one ranging callback for a region.
 */
package ru.bravania.lib.ble.detector.altbeacon

import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.Region

data class EventRanging(val beacons: Collection<Beacon>, val region: Region) : BeaconEvent()
