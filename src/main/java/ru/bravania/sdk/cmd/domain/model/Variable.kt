/*
 * Sealed base requiring each subclass to expose a string key property.
 */
package ru.bravania.sdk.cmd.domain.model

sealed class Variable {
    abstract val key: String
}
