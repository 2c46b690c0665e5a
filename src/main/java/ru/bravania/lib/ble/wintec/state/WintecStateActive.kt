/*
 * Sealed parent of the states tied to one device, each subclass giving the address it concerns as
 * a constructor property.
 */
package ru.bravania.lib.ble.wintec.state

sealed class WintecStateActive : WintecState() {
    abstract val address: String
}
