/*
 * Event emitted when the beacon manager reports entering a region.
 */
package ru.bravania.lib.ble.detector.altbeacon

import org.altbeacon.beacon.Region

data class EventEnter(val region: Region) : BeaconEvent()
