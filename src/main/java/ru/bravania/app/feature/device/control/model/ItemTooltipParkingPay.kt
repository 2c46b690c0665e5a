/*
 * Parking-pay tooltip carrying a click callback through ItemTooltipHasAction.
 */
package ru.bravania.app.feature.device.control.model

data class ItemTooltipParkingPay(
    override val onActionClick: () -> Unit
) : ItemTooltipImpl(), ItemTooltipHasAction
