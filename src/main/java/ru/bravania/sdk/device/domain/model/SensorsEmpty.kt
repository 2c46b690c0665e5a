/*
 * Singleton marking that no sensor readings are known; toString returns its own name.
 */
package ru.bravania.sdk.device.domain.model

object SensorsEmpty: Sensors() {
    override fun toString(): String {
        return "SensorsEmpty"
    }
}
