/*
 * A card record with a Long cardId, its last digits as text, and a CardType.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class CardInfo(
        val cardId: Long,
        val lastDigits: String,
        val type: CardType
)
