/*
 * Callback a unit row uses to report which item was tapped.
 */
package ru.bravania.app.feature.device.settings.units

import ru.bravania.app.device.ItemUnit

internal interface UnitListener {
    fun onItemClick(item: ItemUnit)
}
