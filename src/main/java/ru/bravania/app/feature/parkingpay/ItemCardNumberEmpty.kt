/*
 * ItemCardNumber case with no data; its toString returns its own name.
 */
package ru.bravania.app.feature.parkingpay

object ItemCardNumberEmpty: ItemCardNumber() {
    override fun toString(): String {
        return "ItemCardNumberEmpty"
    }
}
