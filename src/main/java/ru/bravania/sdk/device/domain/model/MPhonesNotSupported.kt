/*
 * Singleton for a device lacking phone support, distinct from simply empty data.
 */
package ru.bravania.sdk.device.domain.model

object MPhonesNotSupported : MPhones() {
    override fun toString(): String {
        return "MPhonesNotSupported"
    }
}
