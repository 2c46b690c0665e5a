/*
 * Sealed base for each state that is tied to a device address, unlike SleStateIdle.
 */
package ru.gardavex.ble.sle.state

sealed class SleStateActive : SleState() {
    abstract val address: String
}
