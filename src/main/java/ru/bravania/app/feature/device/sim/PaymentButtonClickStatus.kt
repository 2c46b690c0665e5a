/*
 * Sealed base type for the payment button's clicked or not-clicked state.
 */
package ru.bravania.app.feature.device.sim

internal sealed class PaymentButtonClickStatus
