/*
 * Singleton Period that has no length; toString returns its fixed name.
 */
package ru.bravania.sdk.device.domain.model

internal object PeriodEmpty : Period() {
    override fun toString(): String {
        return "PeriodEmpty"
    }
}
