/*
 * ParkingPay pairs a launch source with one of three parameterless destinations. Data class
 * equality compares both values.
 */
package ru.bravania.app.deeplink.model

import ru.bravania.app.feature.ParkingPayLaunchSource

data class ParkingPay(
    val launchSource: ParkingPayLaunchSource,
    val destination: Destination,
) : FeatureType() {

    sealed class Destination {
        object Root : Destination()
        object History : Destination()
        object Settings : Destination()
    }

}
