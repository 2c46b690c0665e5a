/*
 * Single Type instance for this signaling model with a name-returning toString.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingX96: Type() {
    override fun toString() = "TypeSignalingX96"
}
