/*
 * Singleton state with no address, with a fixed toString name in place of the default object text.
 */
package ru.gardavex.ble.sle.state

object SleStateIdle : SleState() {
    override fun toString() = "SleStateIdle"
}
