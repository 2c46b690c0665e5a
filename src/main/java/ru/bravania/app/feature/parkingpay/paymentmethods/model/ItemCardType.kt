/*
 * Card brands; the binding adapter maps each one to a logo drawable.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods.model

enum class ItemCardType {
    MIR,
    VISA,
    MASTER_CARD,
    OTHER
}
