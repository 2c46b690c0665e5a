/*
 * Sealed root of the reasons carried by the on-hold state, so that a when over a reason can be
 * exhaustive.
 */
package ru.bravania.lib.ble.wintec.state

sealed class OnHoldReason
