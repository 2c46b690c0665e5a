/*
 * Placeholder tooltip outside ItemTooltipImpl, whose toString returns a fixed readable name.
 */
package ru.bravania.app.feature.device.control.model

object ItemTooltipEmpty : ItemTooltip() {
    override fun toString(): String = "ItemTooltipEmpty"
}
