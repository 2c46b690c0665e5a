/*
 * Type singleton for this signaling model; toString returns its fixed name.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingS96: Type() {
    override fun toString() = "TypeSignalingS96"
}
