/*
 * A widget item holding only a timestamp, an alpha, and whether another device can be selected.
 */
package ru.bravania.sdk.widget.domain.model

data class DeviceNotSelectedWidgetItem(
    override val updateTimestamp: Long,
    override val alpha: Float,
    val canSelectOtherDevice: Boolean
) : WidgetItem()
