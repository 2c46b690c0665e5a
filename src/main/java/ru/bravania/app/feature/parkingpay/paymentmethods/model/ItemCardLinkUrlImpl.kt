/*
 * Wraps a card link URL string; equality compares the url value.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods.model

data class ItemCardLinkUrlImpl(
    val url: String
) : ItemCardLinkUrl()
