package ru.bravania.app.wearengine.model

/**
 * A command shown on the watch: key is the command key the watch sends back, name its label.
 */
data class Command(
    val key: String,
    val name: String
)
