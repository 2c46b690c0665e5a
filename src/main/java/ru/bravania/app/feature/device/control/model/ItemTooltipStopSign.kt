/*
 * Stateless singleton tooltip variant with no value and no action.
 */
package ru.bravania.app.feature.device.control.model

object ItemTooltipStopSign : ItemTooltipImpl()
