/*
 * One concrete Variable that pairs its string key with an integer value.
 */
package ru.bravania.lib.slnet.model.cmd

data class IntVariable(
        override val key: String,
        val value: Int
) : Variable()
