/*
 * Stateless alarm-move tooltip, held as a single shared object instance.
 */
package ru.bravania.app.feature.device.control.model

object ItemTooltipAlarmMove : ItemTooltipImpl()
