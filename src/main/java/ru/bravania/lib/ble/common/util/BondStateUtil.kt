/*
 * Maps Android's integer bond-state constants to the library's BondState enum.
 */
package ru.bravania.lib.ble.common.util

import android.bluetooth.BluetoothDevice.BOND_BONDED
import android.bluetooth.BluetoothDevice.BOND_BONDING
import android.bluetooth.BluetoothDevice.BOND_NONE
import ru.bravania.lib.ble.common.model.BondState

object BondStateUtil {

    /**
     * Example: BOND_BONDED maps to BONDED. Any other int, such as -1, maps to UNKNOWN rather than
     * throwing.
     */
    @JvmStatic
    fun convert(bondState: Int): BondState =
        when (bondState) {
            BOND_NONE -> BondState.NONE
            BOND_BONDING -> BondState.BONDING
            BOND_BONDED -> BondState.BONDED
            else -> BondState.UNKNOWN
        }
}
