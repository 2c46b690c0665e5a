package ru.bravania.sdk

/**
 * priorityList names the command channels in the order they are tried; empty keeps the engine's
 * own order.
 */
data class CmdConfig(
        val priorityList: List<String> = emptyList()
)
