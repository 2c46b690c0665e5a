/*
 * Unpaired state for an address; equality compares the address, as with the other data-class
 * states.
 */
package ru.bravania.sdk.device.data.model

data class StateUnpaired(val address: String) : ConnectionState()
