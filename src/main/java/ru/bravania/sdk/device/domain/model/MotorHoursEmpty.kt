/*
 * Singleton MotorHours that carries no reading; toString returns its fixed name.
 */
package ru.bravania.sdk.device.domain.model

internal object MotorHoursEmpty : MotorHours() {
    override fun toString(): String {
        return "MotorHoursEmpty"
    }
}
