/*
 * Groups a device name, command name and description as plain strings.
 */
package ru.bravania.app.feature.cmdconfirmation.model

data class CmdProperties(
    val deviceName: String,
    val cmdName: String,
    val description: String,
)
