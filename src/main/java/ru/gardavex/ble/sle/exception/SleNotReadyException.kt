/*
 * Failure that records which OnHoldReason blocked the operation.
 */
package ru.gardavex.ble.sle.exception

import ru.gardavex.ble.sle.state.OnHoldReason

data class SleNotReadyException(val reason: OnHoldReason) : SleException()
