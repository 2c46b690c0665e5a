/*
 * Linked property pairing its key with a boolean value; equality compares both.
 */
package ru.bravania.sdk.cmd.domain.model

data class PropertyIntended(override val key: String, val value: Boolean) : PropertyLinked()
