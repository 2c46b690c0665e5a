package ru.bravania.sdk.cmd.domain.model

/**
 * Data class, so equality and hashing use both key and value.
 */
internal data class VariableImpl(val key: String, val value: String) : Variable()
