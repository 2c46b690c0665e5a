/*
 * Pairs a field's id and title with its current choice, which is VehicleChoiceEmpty when not
 * given.
 */
package ru.bravania.sdk.vehicles.domain.model

data class VehicleField(
    val id: String,
    val title: String,
    val choice: VehicleChoice = VehicleChoiceEmpty
) {

}
