/*
 * Deprecated widget item holding a device id, an alias, BLE and general online flags, and whether
 * another device can be selected.
 */
package ru.bravania.sdk.widget.domain.model

@Deprecated("Use @DeviceWidgetItem")
data class ValetModeWidgetItem(
    val id: Long,
    val alias: String,
    val bleOnline: Boolean,
    val online: Boolean,
    override val updateTimestamp: Long,
    override val alpha: Float,
    val canSelectOtherDevice: Boolean
) : WidgetItem()
