/*
 * Type singleton for the GSM/GPS variant of this model, named via toString.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingB94GsmGps: Type() {
    override fun toString() = "TypeSignalingB94GsmGps"
}
