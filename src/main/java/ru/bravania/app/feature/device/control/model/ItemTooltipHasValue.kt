/*
 * Contract for tooltips that expose a single string value to display.
 */
package ru.bravania.app.feature.device.control.model

interface ItemTooltipHasValue {
    val value: String
}
