/*
 * Singleton for absent state; toString returns a fixed name rather than the default class-and-hash
 * text.
 */
package ru.bravania.sdk.device.domain.model

object DeviceStateEmpty : DeviceState() {
	override fun toString(): String {
		return "DeviceStateEmpty"
	}
}
