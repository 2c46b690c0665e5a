/*
 * A selectable option with its id and the title shown in a row.
 */
package ru.bravania.app.feature.device.vehicles

data class ItemChoiceDefinedUI (
    val id: String,
    val title: String
) : ItemChoiceUI()
