/*
 * Connected state carrying the device address as a String.
 */
package ru.bravania.sdk.device.domain.model

data class StateConnected(val address: String) : ConnectionState()
