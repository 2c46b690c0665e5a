/*
 * Data holder for one help option: its id, display name and icon URL.
 */
package ru.bravania.app.feature.device.smartcomfort.help.model

data class ItemSmartComfortHelpOption(
    val id: String,
    val name: String,
    val iconUrl: String
)
