/*
 * BLE variant holding separate on and off integer codes together.
 */
package ru.bravania.sdk.cmd.domain.model

data class BleCodes(
    val on: Int,
    val off: Int
) : Ble()
