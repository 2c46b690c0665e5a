/*
 * Deprecated vehicle variant that wraps a single Attribute value.
 */
package ru.bravania.sdk.vehicles.domain.model

@Deprecated(message = "Attribute depricated")
data class VehiclesDefined(val attribute: Attribute) : Vehicles()
