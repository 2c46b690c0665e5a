/*
 * Unpaired state carrying the device address; it has the same shape as StateConnected but is a
 * distinct type.
 */
package ru.bravania.sdk.device.domain.model

data class StateUnpaired(val address: String) : ConnectionState()
