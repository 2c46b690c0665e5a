/*
 * Sealed base for card entries, extended by ItemCardInfoEmpty and ItemCardInfoImpl.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods.model

sealed class ItemCardInfo
