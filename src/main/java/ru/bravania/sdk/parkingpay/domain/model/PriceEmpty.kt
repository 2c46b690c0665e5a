/*
 * Singleton Price with no amount; toString gives its name, not identity text.
 */
package ru.bravania.sdk.parkingpay.domain.model

object PriceEmpty : Price() {
    override fun toString(): String =
        "PriceEmpty"
}
