/*
 * Stateless singleton IconResources variant; toString is overridden because a plain object would
 * otherwise print a hash-suffixed name.
 */
package ru.bravania.sdk.widget.domain.model

object IconResourcesDefault : IconResources() {

	override fun toString(): String {
		return "IconResourcesDefault"
	}
}
