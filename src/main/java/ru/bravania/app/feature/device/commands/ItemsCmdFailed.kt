package ru.bravania.app.feature.device.commands

/** Lista [ItemsCmd] ze stanem błędu */
data class ItemsCmdFailed(
        val deviceId: Long,
        val shared: Boolean
) : ItemsCmd()
