/*
 * A visibility flag plus two lock flags, first and second, compared by value as a data class.
 */
package ru.bravania.sdk.widget.domain.model

data class ItemHoodLocks(
	val visibility: Boolean,
	val first: Boolean,
	val second: Boolean,
)
