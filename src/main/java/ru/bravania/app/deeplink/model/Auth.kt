/*
 * Auth pairs with exactly one Destination: Confirm and Restore each hold a code string, and Root
 * holds nothing.
 */
package ru.bravania.app.deeplink.model

data class Auth(val destination: Destination) : FeatureType() {

    sealed class Destination {
        object Root : Destination()
        data class Confirm(val code: String) : Destination()
        data class Restore(val code: String) : Destination()
    }

}
