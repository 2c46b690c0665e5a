/*
 * Stateless Type singleton for this signaling model, readable through toString.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingM96: Type() {
    override fun toString() = "TypeSignalingM96"
}
