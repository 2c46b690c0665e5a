/*
 * Sealed daily payment type, extended by DailyPaymentImpl with an amount and by
 * DailyPaymentUnknown.
 */
package ru.bravania.sdk.settings.domain.model

sealed class DailyPayment
