/*
 * Callback for a tapped choice row, giving the field id and the picked item.
 */
package ru.bravania.app.feature.device.vehicles

interface ChoiceListener {
    fun onItemClick(fieldId: String, item: ItemChoiceDefinedUI)
}
