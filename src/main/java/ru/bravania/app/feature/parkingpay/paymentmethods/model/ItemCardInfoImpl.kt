/*
 * Card details; the binding adapters read type and lastDigits.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods.model

data class ItemCardInfoImpl(
    val cardId: Long,
    val type: ItemCardType,
    val lastDigits: String
) : ItemCardInfo()
