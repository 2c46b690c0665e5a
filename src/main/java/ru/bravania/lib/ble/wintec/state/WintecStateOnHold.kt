/*
 * Active state that keeps the device address while paused for the given OnHoldReason.
 */
package ru.bravania.lib.ble.wintec.state

data class WintecStateOnHold(
    override val address: String,
    val reason: OnHoldReason
) : WintecStateActive()
