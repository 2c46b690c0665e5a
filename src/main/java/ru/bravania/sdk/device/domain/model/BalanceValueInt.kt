/*
 * Wraps an integer amount, and data class equality compares only that value.
 */
package ru.bravania.sdk.device.domain.model

data class BalanceValueInt(val value: Int) : BalanceValue()
