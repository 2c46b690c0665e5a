/*
 * Signaling Type singleton; equality is by identity, and toString prints its name.
 */
package ru.bravania.sdk.device.domain.model

object TypeSignalingM66: Type() {
    override fun toString() = "TypeSignalingM66"
}
