/*
 * Four card kinds used by CardInfo: MIR, VISA, MASTER_CARD and OTHER.
 */
package ru.bravania.sdk.parkingpay.domain.model

enum class CardType {
    MIR,
    VISA,
    MASTER_CARD,
    OTHER
}
