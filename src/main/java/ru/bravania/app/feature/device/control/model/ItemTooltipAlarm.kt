/*
 * Alarm tooltip carrying a display string through ItemTooltipHasValue.
 */
package ru.bravania.app.feature.device.control.model

data class ItemTooltipAlarm(
    override val value: String
) : ItemTooltipImpl(), ItemTooltipHasValue
