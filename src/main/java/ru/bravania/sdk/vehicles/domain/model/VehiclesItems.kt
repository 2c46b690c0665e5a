/*
 * Vehicle variant that carries a list of Item values.
 */
package ru.bravania.sdk.vehicles.domain.model

data class VehiclesItems(val items: List<Item>) : Vehicles()
