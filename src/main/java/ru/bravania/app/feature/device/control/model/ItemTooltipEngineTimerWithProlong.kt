/*
 * Engine-timer tooltip that holds a click callback through ItemTooltipHasAction.
 */
package ru.bravania.app.feature.device.control.model

data class ItemTooltipEngineTimerWithProlong(
    override val onActionClick: () -> Unit
) : ItemTooltipImpl(), ItemTooltipHasAction
