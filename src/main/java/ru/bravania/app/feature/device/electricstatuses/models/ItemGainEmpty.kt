/*
 * Singleton for an absent gain, printed under its fixed name.
 */
package ru.bravania.app.feature.device.electricstatuses.models

object ItemGainEmpty : ItemGain() {
    override fun toString(): String = "ItemGainEmpty"
}
