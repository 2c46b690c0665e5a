/*
 * Holds two flags, button and banner; default() returns both set to false.
 */
package ru.bravania.app.feature.devices.model

data class ShopLink(
    val button: Boolean,
    val banner: Boolean
) {
    companion object {
        fun default() = ShopLink(false, false)
    }
}
