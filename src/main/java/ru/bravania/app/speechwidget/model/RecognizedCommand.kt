/*
 * Carries a recognized command plus a phone number and SMS code, both nullable.
 */
package ru.bravania.app.speechwidget.model

internal data class RecognizedCommand(
    val command: SupportedCommands,
    val phoneNumber: String?,
    val smsCode: String?
)
