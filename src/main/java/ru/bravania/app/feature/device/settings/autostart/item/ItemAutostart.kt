/*
 * Carries just a visibility flag; the view model uses it for the alarm row.
 */
package ru.bravania.app.feature.device.settings.autostart.item

data class ItemAutostart(
        val visible: Boolean
)
