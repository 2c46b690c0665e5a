/*
 * Holds one balance reading as a Balance subtype whose eleven fields match BalanceOk's exactly, so
 * only the class tells the two apart.
 */
package ru.bravania.sdk.device.domain.model

/**
 * As a data class, equals, hashCode and copy use all eleven fields, so readings that differ only
 * in timestamp are unequal.
 */
data class BalanceLow(
    override val type: Balance.Type,
    override val operator: Balance.Operator,
    override val value: BalanceValue,
    override val currency: String,
    override val timestamp: Timestamp,
    override val paymentUrl: PaymentUrl,
    override val slot: SimSlot,
    override val number: SimNumber,
    override val extraLow: Boolean,
    override val optionExpires: Timestamp,
    override val hasTariffOffer: Boolean
) : Balance()
