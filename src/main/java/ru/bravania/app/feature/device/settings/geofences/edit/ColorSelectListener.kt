/*
 * Callback through which a color item reports that the user picked it.
 */
package ru.bravania.app.feature.device.settings.geofences.edit

import ru.bravania.app.feature.device.settings.geofences.models.ItemColor

interface ColorSelectListener {
    fun onColorSelected(color: ItemColor)
}
