/*
 * Type singleton for the GSM/GPS signaling variant, with readable toString output.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingD94GsmGps: Type() {
    override fun toString() = "TypeSignalingD94GsmGps"
}
