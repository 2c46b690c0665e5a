/*
 * A field with its list of options. isNotEmpty is true only when the id, the title and the choice
 * list are all non-empty.
 */
package ru.bravania.app.feature.device.vehicles

data class ItemFieldChoices(
    val fieldId: String,
    val fieldTitle: String,
    val choices: List<ItemChoiceDefinedUI>,
) {
    val isNotEmpty: Boolean get() =
        fieldId.isNotEmpty() && fieldTitle.isNotEmpty() && choices.isNotEmpty()
}
