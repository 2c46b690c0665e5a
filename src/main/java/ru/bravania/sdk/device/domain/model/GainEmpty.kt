/*
 * Singleton for absent gain, whose toString returns its fixed name.
 */
package ru.bravania.sdk.device.domain.model

object GainEmpty : Gain() {
    override fun toString(): String {
        return "GainEmpty"
    }
}
