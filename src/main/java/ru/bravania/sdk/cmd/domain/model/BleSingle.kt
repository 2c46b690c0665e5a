/*
 * Sealed BLE branch whose subtypes each expose exactly one integer code.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class BleSingle : Ble() {
    abstract val code: Int
}
