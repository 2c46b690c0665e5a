/*
 * Variable pairing its key with an integer value; equality compares both.
 */
package ru.bravania.sdk.cmd.domain.model

data class VariableInt(override val key: String, val value: Int) : Variable()
