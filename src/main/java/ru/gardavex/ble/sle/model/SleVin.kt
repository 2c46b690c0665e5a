/*
 * Sealed VIN status: SleVinEmpty when absent, SleVinImpl carrying the text.
 */
package ru.gardavex.ble.sle.model

sealed class SleVin : SleStatus()
