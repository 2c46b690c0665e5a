/*
 * Singleton marking that no registration plate is known; toString returns its own name.
 */
package ru.bravania.sdk.device.domain.model

object RegistrationPlateEmpty: RegistrationPlate(){
    override fun toString(): String {
        return "RegistrationPlateEmpty"
    }
}
