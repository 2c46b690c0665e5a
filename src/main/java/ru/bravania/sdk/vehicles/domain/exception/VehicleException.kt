/*
 * Sealed base exception, so a Kotlin when over it can be exhaustive across its direct subtypes.
 */
package ru.bravania.sdk.vehicles.domain.exception

sealed class VehicleException(message: String) : Exception(message)
