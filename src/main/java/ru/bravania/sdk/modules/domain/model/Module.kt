package ru.bravania.sdk.modules.domain.model

/**
 * A tile of the device's main screen: its id ("map", "commands" and the like), whether it is shown,
 * and its place among the others.
 */
data class Module(
    val id: String,
    val enabled: Boolean,
    val order: Int
)
