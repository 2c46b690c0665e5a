/*
 * Contract for tooltips that expose a no-argument click callback.
 */
package ru.bravania.app.feature.device.control.model

interface ItemTooltipHasAction {
    val onActionClick: () -> Unit
}
