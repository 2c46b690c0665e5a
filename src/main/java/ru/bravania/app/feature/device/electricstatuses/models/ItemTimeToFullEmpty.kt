/*
 * Singleton ItemTimeToFull case without a value, printed by its name.
 */
package ru.bravania.app.feature.device.electricstatuses.models

internal object ItemTimeToFullEmpty : ItemTimeToFull() {
    override fun toString() = "ItemTimeToFullEmpty"
}
