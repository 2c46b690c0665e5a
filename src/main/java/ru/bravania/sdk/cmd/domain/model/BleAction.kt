/*
 * Single BLE code outside the toggle branch, unlike BleOn and BleOff.
 */
package ru.bravania.sdk.cmd.domain.model

data class BleAction(override val code: Int) : BleSingle()
