/*
 * Stateless engine-timer tooltip, with no value and no click action.
 */
package ru.bravania.app.feature.device.control.model

object ItemTooltipEngineTimer : ItemTooltipImpl()
