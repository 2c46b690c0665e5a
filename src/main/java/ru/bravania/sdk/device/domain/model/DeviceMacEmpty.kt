/*
 * Singleton standing for no MAC, with a fixed readable toString.
 */
package ru.bravania.sdk.device.domain.model

object DeviceMacEmpty : DeviceMac() {
	override fun toString(): String {
		return "DeviceMacEmpty"
	}
}
