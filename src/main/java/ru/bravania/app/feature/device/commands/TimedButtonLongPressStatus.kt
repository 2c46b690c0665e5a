/*
 * Holds one long-press flag for each of three timed buttons; all start disabled.
 */
package ru.bravania.app.feature.device.commands

data class TimedButtonLongPressStatus(
    val firstButtonEnabled: Boolean = false,
    val secondButtonEnabled: Boolean = false,
    val thirdButtonEnabled: Boolean = false,
)
