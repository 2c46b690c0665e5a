/*
 * Active state for an address held back by one OnHoldReason, with equality comparing both fields.
 */
package ru.gardavex.ble.sle.state

data class SleStateOnHold(override val address: String, val reason: OnHoldReason) : SleStateActive()
