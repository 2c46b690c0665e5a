/*
 * Type singleton for this signaling model, printed by name via toString.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingA94Gsm: Type() {
    override fun toString() = "TypeSignalingA94Gsm"
}
