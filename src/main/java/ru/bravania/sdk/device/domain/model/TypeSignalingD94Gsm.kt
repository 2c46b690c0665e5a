/*
 * Type singleton for this GSM signaling model, printed by its own name.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingD94Gsm: Type() {
    override fun toString() = "TypeSignalingD94Gsm"
}
