package ru.bravania.sdk.settings.domain.model

/**
 * As a data class, two payments with equal amounts compare equal.
 */
data class DailyPaymentImpl(
    /** Amount of daily payment */
    val payment: Int
) : DailyPayment()
