/*
 * Singleton for an unknown daily payment; toString returns a fixed name instead of the default
 * class name with a hash.
 */
package ru.bravania.sdk.settings.domain.model

object DailyPaymentUnknown : DailyPayment() {
    override fun toString(): String {
        return "DailyPaymentUnknown"
    }
}
