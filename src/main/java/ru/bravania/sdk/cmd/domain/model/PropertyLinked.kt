/*
 * Sealed property whose subclasses must each supply a string key to override.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class PropertyLinked : Property() {
    abstract val key: String
}
