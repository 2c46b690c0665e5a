/*
 * Guard state as two flags, visibility and alarm, which data class equality compares by value.
 */
package ru.bravania.sdk.widget.domain.model

data class ItemGuard(
	val visibility: Boolean,
	val alarm: Boolean,
)
