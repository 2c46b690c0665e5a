/*
 * Active state carrying only its address, with data-class equality on that value.
 */
package ru.gardavex.ble.sle.state

data class SleStateSearch(override val address: String) : SleStateActive()
