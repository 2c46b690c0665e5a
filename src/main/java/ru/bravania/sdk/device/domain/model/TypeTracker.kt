/*
 * Tracker Type singleton; toString is overridden to print just its name.
 */
package ru.bravania.sdk.device.domain.model

object TypeTracker: Type() {
    override fun toString() = "TypeTracker"
}
