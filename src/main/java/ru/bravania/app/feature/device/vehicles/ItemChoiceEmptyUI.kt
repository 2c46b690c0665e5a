/*
 * The single value meaning no option has been chosen for a field.
 */
package ru.bravania.app.feature.device.vehicles

object ItemChoiceEmptyUI : ItemChoiceUI()
