/*
 * Holds a device address and its bond state; only this module may change either.
 */
package ru.bravania.lib.ble.common.model

class BondData(address: String, state: BondState) {

    var address: String = address
        internal set

    var state: BondState = state
        internal set

    override fun toString(): String {
        return "BondData{address='${address}', state=${state}}"
    }
}
