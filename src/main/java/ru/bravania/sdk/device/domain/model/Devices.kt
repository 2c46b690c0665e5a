/*
 * Holds the full Device list beside a separate list of Long values.
 */
package ru.bravania.sdk.device.domain.model

data class Devices(
	val all: List<Device>,
	val selected: List<Long>
)
