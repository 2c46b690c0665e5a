/*
 * Stateless singleton ItemIconResources variant whose toString returns its own name rather than
 * the default hash-suffixed form.
 */
package ru.bravania.sdk.widget.domain.model

object ItemIconResourcesDefault : ItemIconResources() {

	override fun toString(): String {
		return "ItemIconResourcesDefault"
	}
}
