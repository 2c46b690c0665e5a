/*
 * Bluetooth LE connection identified by an address string, with equality by value.
 */
package ru.bravania.sdk.device.domain.model

data class ConnectionBle(val address: String) : Connection()
