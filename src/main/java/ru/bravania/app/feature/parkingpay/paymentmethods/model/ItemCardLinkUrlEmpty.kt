/*
 * Singleton meaning no link URL, with a fixed toString.
 */
package ru.bravania.app.feature.parkingpay.paymentmethods.model

object ItemCardLinkUrlEmpty : ItemCardLinkUrl() {
    override fun toString(): String {
        return "ItemCardLinkUrlEmpty"
    }
}
