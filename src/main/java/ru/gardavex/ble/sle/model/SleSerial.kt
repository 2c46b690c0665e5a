/*
 * Sealed root for serial results, separate from the SleModel hierarchy.
 */
package ru.gardavex.ble.sle.model

sealed class SleSerial
