/*
 * Singleton marking an absent error code; toString returns a fixed name instead of the default
 * class name with a hash.
 */
package ru.bravania.sdk.settings.domain.model

object ErrorCodeEmpty : ErrorCode() {
    override fun toString(): String {
        return "ErrorCodeEmpty"
    }
}
