/*
 * A widget item naming a device by id and alias, with BLE and general online flags, plus a
 * timestamp, an alpha and a selection flag.
 */
package ru.bravania.sdk.widget.domain.model

data class DeviceNotSupportedWidgetItem(
    val id: Long,
    val alias: String,
    val bleOnline: Boolean,
    val online: Boolean,
    override val updateTimestamp: Long,
    override val alpha: Float,
    val canSelectOtherDevice: Boolean
) : WidgetItem()
