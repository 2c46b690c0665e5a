/*
 * Singleton Type variant for this signaling model, with a name-only toString.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingB94Gsm: Type() {
    override fun toString() = "TypeSignalingB94Gsm"
}
