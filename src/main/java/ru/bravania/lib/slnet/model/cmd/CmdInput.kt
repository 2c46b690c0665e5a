/*
 * Non-null request to run the command with cmdKey toward targetValue, carrying variables.
 */
package ru.bravania.lib.slnet.model.cmd

data class CmdInput(
    val cmdKey: String,
    val targetValue: Boolean,
    val variables: List<Variable>
)
