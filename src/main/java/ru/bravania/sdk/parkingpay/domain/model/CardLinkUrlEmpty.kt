/*
 * The singleton CardLinkUrl case that carries no url and prints by name.
 */
package ru.bravania.sdk.parkingpay.domain.model

object CardLinkUrlEmpty : CardLinkUrl() {
    override fun toString() = "CardLinkUrlEmpty"
}
