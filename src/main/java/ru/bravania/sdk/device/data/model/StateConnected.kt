/*
 * Connected state for an address; as a data class, two states with equal addresses are equal.
 */
package ru.bravania.sdk.device.data.model

data class StateConnected(val address: String) : ConnectionState()
