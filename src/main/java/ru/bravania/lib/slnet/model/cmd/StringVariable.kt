package ru.bravania.lib.slnet.model.cmd

/**
 * A Variable whose payload is a String under the given key.
 */
data class StringVariable(
        override val key: String,
        val value: String
) : Variable()
