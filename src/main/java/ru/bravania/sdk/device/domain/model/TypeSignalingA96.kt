/*
 * Stateless Type object for this signaling model; toString returns its simple name.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingA96: Type() {
    override fun toString() = "TypeSignalingA96"
}
