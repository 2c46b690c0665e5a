/*
 * Sealed base for a card link URL, either empty or holding one.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods.model

sealed class ItemCardLinkUrl
