/*
 * Sealed base type for the enter, exit, state and ranging events that the beacon monitor stream
 * emits.
 */
package ru.bravania.lib.ble.detector.altbeacon

sealed class BeaconEvent
