/*
 * Singleton for a blank distance-to-empty, printing a fixed name via toString.
 */
package ru.bravania.sdk.device.domain.model

object DistanceToEmptyBlank : DistanceToEmpty() {
	override fun toString(): String {
		return "DistanceToEmptyBlank"
	}
}
