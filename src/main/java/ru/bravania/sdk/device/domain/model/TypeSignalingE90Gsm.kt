/*
 * Shared Type instance for this GSM signaling model, printed as its name.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingE90Gsm: Type() {
    override fun toString() = "TypeSignalingE90Gsm"
}
