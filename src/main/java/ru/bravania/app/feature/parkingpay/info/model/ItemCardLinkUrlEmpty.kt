/*
 * Singleton ItemCardLinkUrl with no url, printing its own name in toString.
 */
package ru.bravania.app.feature.parkingpay.info.model

/**
 * @see ItemCardLinkUrl
 */
internal object ItemCardLinkUrlEmpty : ItemCardLinkUrl() {

    override fun toString(): String = "ItemCardLinkUrlEmpty"
}
