/*
 * CAN error reading: an integer value and a date string, as an ItemCanInfo.
 */
package ru.bravania.app.feature.device.settings.can

data class ItemCanError(
    override val value: Int,
    override val date: String
) : ItemCanInfo()
