/*
 * Singleton marking that no SIM number is known; toString returns its own name.
 */
package ru.bravania.sdk.device.domain.model

object SimNumberEmpty: SimNumber() {
    override fun toString(): String {
        return "SimNumberEmpty"
    }
}
