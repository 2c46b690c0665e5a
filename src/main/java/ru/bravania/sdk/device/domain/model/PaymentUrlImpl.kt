/*
 * Wraps a payment URL string; data-class equality compares only that string.
 */
package ru.bravania.sdk.device.domain.model

internal data class PaymentUrlImpl(
    val url: String
) : PaymentUrl()
