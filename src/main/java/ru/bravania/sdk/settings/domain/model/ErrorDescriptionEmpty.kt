/*
 * Singleton for a missing error description; toString returns a fixed name instead of the default
 * class name with a hash.
 */
package ru.bravania.sdk.settings.domain.model

object ErrorDescriptionEmpty : ErrorDescription() {
    override fun toString(): String {
        return "ErrorDescriptionEmpty"
    }
}
