/*
 * Singleton for an absent current, printed under its fixed name.
 */
package ru.bravania.app.feature.device.electricstatuses.models

object ItemCurrentEmpty : ItemCurrent() {
    override fun toString(): String = "ItemCurrentEmpty"
}
