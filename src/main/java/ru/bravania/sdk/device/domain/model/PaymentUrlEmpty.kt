/*
 * Singleton PaymentUrl that holds no URL; toString returns its fixed name.
 */
package ru.bravania.sdk.device.domain.model

internal object PaymentUrlEmpty : PaymentUrl() {
    override fun toString(): String {
        return "PaymentUrlEmpty"
    }
}
