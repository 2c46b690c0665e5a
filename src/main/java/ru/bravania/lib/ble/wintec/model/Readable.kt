/*
 * Sealed WintecModel subtype extended by DeviceInfo, Rssi and TxPower, grouping them as readable
 * values.
 */
package ru.bravania.lib.ble.wintec.model

sealed class Readable : WintecModel()
