/*
 * Singleton empty amount whose toString returns a fixed name, not the default class-and-hash text.
 */
package ru.bravania.sdk.device.domain.model

object BalanceValueEmpty : BalanceValue() {
    override fun toString(): String {
        return "BalanceValueEmpty"
    }
}
