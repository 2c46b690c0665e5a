/*
 * Sealed base type for keyed variables, and every subclass has to supply its string key.
 */
package ru.bravania.lib.slnet.model.cmd

sealed class Variable {
    abstract val key: String
}
