/*
 * VIN status holding the VIN string; equality compares that string.
 */
package ru.gardavex.ble.sle.model

data class SleVinImpl(val vin: String) : SleVin()
