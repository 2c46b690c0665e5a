/*
 * The editable view state of the settings. Data class equality against the stored copy is how
 * unsaved edits are detected.
 */
package ru.bravania.app.feature.device.settings.mainscreensettings.models

data class ItemMainScreenSettings(
    val isScrollableUiEnabled: Boolean = true,
    val isMapVisible: Boolean = false,
    val modules: List<ItemMainScreenModule> = emptyList(),
    val scrollableUIAvailable: Boolean = true,
    val editEnabled: Boolean = false
)
