/*
 * Carries a device id and a key string as one immutable value.
 */
package ru.bravania.app.feature.device.commands

data class CmdApproveRequired(
    val deviceId: Long,
    val key: String
)
