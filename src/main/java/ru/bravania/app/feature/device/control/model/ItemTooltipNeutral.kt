/*
 * Stateless neutral tooltip, a singleton with no value and no action.
 */
package ru.bravania.app.feature.device.control.model

object ItemTooltipNeutral : ItemTooltipImpl()
