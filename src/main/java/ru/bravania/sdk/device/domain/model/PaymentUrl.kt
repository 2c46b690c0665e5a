/*
 * Sealed base extended by PaymentUrlEmpty and PaymentUrlImpl, which separate an absent URL from a
 * present one.
 */
package ru.bravania.sdk.device.domain.model

sealed class PaymentUrl
