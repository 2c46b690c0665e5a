/*
 * Data-class Variable pairing a string key with a string value, compared by both.
 */
package ru.bravania.sdk.cmd.domain.model

data class VariableImpl(override val key: String, val value: String) : Variable()
