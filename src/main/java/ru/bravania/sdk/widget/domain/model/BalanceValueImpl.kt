/*
 * A telemetry value with a Float balance, its currency, its operator and a payment URL.
 */
package ru.bravania.sdk.widget.domain.model

data class BalanceValueImpl(
    val value: Float,
    val currency: String,
    val balanceOperator: BalanceOperator,
    val paymentUrl: String
): TelemetryValue()
