/*
 * Device carries one of three parameterless Destination singletons, so its equality depends only
 * on which one.
 */
package ru.bravania.app.deeplink.model

data class Device(val destination: Destination) : FeatureType() {

    sealed class Destination {
        object Root : Destination()
        object Personalization : Destination()
        object SimInfo : Destination()
    }

}
