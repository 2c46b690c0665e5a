/*
 * Data subtype of CmdValidationTimeout that also holds only the time-left text.
 */
package ru.bravania.app.feature.device.commands

data class CmdValidationTimeoutUpdateInfo(override val timeLeft: String) : CmdValidationTimeout()
