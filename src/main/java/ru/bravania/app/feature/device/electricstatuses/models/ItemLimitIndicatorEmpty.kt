/*
 * Singleton ItemLimitIndicator case without a value, printed by its name.
 */
package ru.bravania.app.feature.device.electricstatuses.models

internal object ItemLimitIndicatorEmpty : ItemLimitIndicator() {
    override fun toString() = "ItemLimitIndicatorEmpty"
}
