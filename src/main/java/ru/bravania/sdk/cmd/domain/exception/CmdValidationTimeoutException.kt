/*
 * Validation failure recording the command key and a remaining time value.
 */
package ru.bravania.sdk.cmd.domain.exception

data class CmdValidationTimeoutException(
    val cmdKey: String,
    val timeLeft: Long
) : CmdValidationException()
