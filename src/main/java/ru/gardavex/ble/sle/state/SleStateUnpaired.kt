/*
 * Active state carrying only its address, with data-class equality and copy on it.
 */
package ru.gardavex.ble.sle.state

data class SleStateUnpaired(override val address: String) : SleStateActive()
