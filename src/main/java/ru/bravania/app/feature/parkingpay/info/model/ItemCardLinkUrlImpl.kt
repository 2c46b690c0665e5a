package ru.bravania.app.feature.parkingpay.info.model

/**
 * @see ItemCardLinkUrl
 */
internal data class ItemCardLinkUrlImpl(val url: String) : ItemCardLinkUrl()
