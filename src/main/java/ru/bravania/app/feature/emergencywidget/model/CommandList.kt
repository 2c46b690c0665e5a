/*
 * Groups a device's id and name with a mutable list of its command items.
 */
package ru.bravania.app.feature.emergencywidget.model

data class CommandList(
        val deviceId: Long,
        val deviceName: String,
        val list: ArrayList<CommandItem>
)
