/*
 * Immutable command entry holding a key, a name, a result state, a toggle flag and an icon URL.
 */
package ru.bravania.sdk.widget.domain.model

data class ItemCommand(
	val cmdKey: String,
	val cmdName: String,
	val state: CmdResult,
	val toggleOn: Boolean,
	val iconUrl: String,
)
