/*
 * The CardLinkUrl case carrying the url string that getCardLinkUrl can return.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class CardLinkUrlImpl(
        val url: String
): CardLinkUrl()
