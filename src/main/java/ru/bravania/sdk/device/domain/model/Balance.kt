/*
 * Sealed base: every subclass must supply all the abstract properties below, so adding one forces
 * each subclass to change.
 */
package ru.bravania.sdk.device.domain.model

sealed class Balance {

    abstract val slot: SimSlot
    abstract val type: Type
    abstract val hasTariffOffer: Boolean
    abstract val number: SimNumber
    abstract val paymentUrl: PaymentUrl
    abstract val operator: Operator
    abstract val value: BalanceValue
    abstract val currency: String
    abstract val extraLow: Boolean
    /**
     * The only nullable property; subclasses may leave it unset, unlike timestamp.
     */
    abstract val optionExpires: Timestamp?
    abstract val timestamp: Timestamp

    enum class Operator {
        MEGAFON, MTS, TELE2, BEELINE, UNDEFINED
    }

    enum class Type {
        ACTIVE,

        STAND_BY,

        UNEXPECTED
    }
}
