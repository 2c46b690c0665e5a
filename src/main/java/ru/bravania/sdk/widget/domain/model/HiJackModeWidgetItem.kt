/*
 * Widget item with device id, alias, BLE and online flags, its own timestamp and alpha, and a flag
 * for selecting another device.
 */
package ru.bravania.sdk.widget.domain.model

data class HiJackModeWidgetItem(
	val id: Long,
	val alias: String,
	val bleOnline: Boolean,
	val online: Boolean,
	override val updateTimestamp: Long,
	override val alpha: Float,
	val canSelectOtherDevice: Boolean,
) : WidgetItem()
