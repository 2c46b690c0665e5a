/*
 * Registration plate variant holding the plate as a string, with value-based equality.
 */
package ru.bravania.sdk.device.domain.model

data class RegistrationPlateImpl(
    val registrationPlate: String
): RegistrationPlate()
