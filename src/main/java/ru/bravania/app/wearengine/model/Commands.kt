/*
 * Pairs a list of Command items with a commandsEnabled flag.
 */
package ru.bravania.app.wearengine.model

data class Commands(
    val commandsEnabled: Boolean,
    val items: List<Command>
)
