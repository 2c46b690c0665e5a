/*
 * Data subtype of CmdValidationTimeout that holds only the time-left text.
 */
package ru.bravania.app.feature.device.commands

data class CmdValidationTimeoutGetBalance(override val timeLeft: String) : CmdValidationTimeout()
