/*
 * Sealed base type whose subtypes each expose the remaining time as text.
 */
package ru.bravania.app.feature.device.commands

sealed class CmdValidationTimeout {
    abstract val timeLeft: String
}
