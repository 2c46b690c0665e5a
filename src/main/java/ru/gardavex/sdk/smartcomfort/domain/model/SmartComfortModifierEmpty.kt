/*
 * Stands for an option without a modifier; toString returns its fixed name.
 */
package ru.gardavex.sdk.smartcomfort.domain.model

object SmartComfortModifierEmpty : SmartComfortModifierItem() {
    override fun toString(): String {
        return "SmartComfortModifierEmpty"
    }
}
