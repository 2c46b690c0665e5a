/*
 * Linked property identified only by its key, carrying no extra value.
 */
package ru.bravania.sdk.cmd.domain.model

data class PropertyDependant(override val key: String) : PropertyLinked()
