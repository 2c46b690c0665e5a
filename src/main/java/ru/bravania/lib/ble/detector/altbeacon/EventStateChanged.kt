/*
 * Event carrying a region's reported state, converted to BeaconState.
 */
package ru.bravania.lib.ble.detector.altbeacon

import org.altbeacon.beacon.Region

data class EventStateChanged(val state: BeaconState, val region: Region) : BeaconEvent()
