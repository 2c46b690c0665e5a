/*
 * Bundles a device id with its command items (empty by default), its sharing flag and its command
 * settings.
 */
package ru.bravania.app.feature.device.commands

data class ItemsCmdImpl(
    val deviceId: Long,
    val shared: Boolean,
    val items: List<ItemCmd> = emptyList(),
    val commandsEnabled: Boolean,
    val commandsBaseUrl: String,
) : ItemsCmd()
