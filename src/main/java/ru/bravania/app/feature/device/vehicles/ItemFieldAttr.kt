/*
 * One row's data: field id, title, current choice and whether it's enabled.
 */
package ru.bravania.app.feature.device.vehicles

data class ItemFieldAttr (
    val id: String,
    val title: String,
    val choice: ItemChoiceUI,
    val enabled: Boolean,
)
