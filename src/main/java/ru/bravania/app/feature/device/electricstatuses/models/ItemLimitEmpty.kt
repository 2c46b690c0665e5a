/*
 * Singleton ItemLimit case with no value; toString prints its name.
 */
package ru.bravania.app.feature.device.electricstatuses.models

internal object ItemLimitEmpty : ItemLimit() {
    override fun toString() = "ItemLimitEmpty"
}
