/*
 * Singleton state with no device address. It overrides toString to give a readable name in logs.
 */
package ru.bravania.lib.ble.wintec.state

object WintecStateIdle : WintecState() {
    override fun toString(): String = "WintecStateIdle"
}
