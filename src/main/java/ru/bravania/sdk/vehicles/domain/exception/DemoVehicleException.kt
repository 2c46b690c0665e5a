/*
 * Data-class VehicleException subtype, so two instances are equal when their messages are equal.
 */
package ru.bravania.sdk.vehicles.domain.exception

data class DemoVehicleException(
    override val message: String
) : VehicleException(message)
