/*
 * One module row, matched by id when its visibility is toggled.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings.models

data class ItemMainScreenModule(
    val id: String,
    val isEnabled: Boolean
)
