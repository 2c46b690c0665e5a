/*
 * Event emitted when the beacon manager reports leaving a region.
 */
package ru.bravania.lib.ble.detector.altbeacon

import org.altbeacon.beacon.Region

data class EventExit(val region: Region) : BeaconEvent()
