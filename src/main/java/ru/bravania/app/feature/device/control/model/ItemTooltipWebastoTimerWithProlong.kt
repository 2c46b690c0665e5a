/*
 * Tooltip variant that carries a click callback through the ItemTooltipHasAction contract.
 */
package ru.bravania.app.feature.device.control.model

data class ItemTooltipWebastoTimerWithProlong(
    override val onActionClick: () -> Unit
) : ItemTooltipImpl(), ItemTooltipHasAction
