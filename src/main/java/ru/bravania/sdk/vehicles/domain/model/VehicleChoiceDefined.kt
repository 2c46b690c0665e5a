/*
 * Holds one chosen option as an id and title, both compared by data class equality.
 */
package ru.bravania.sdk.vehicles.domain.model

data class VehicleChoiceDefined(
    val id: String,
    val title: String
): VehicleChoice() {
}
