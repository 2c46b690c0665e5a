/*
 * Holds one device's id, display name and whether it is selected.
 */
package ru.bravania.deviceselection.model

data class ItemDevice(
		val deviceId: Long,
		val deviceName: String,
		val selected: Boolean)
