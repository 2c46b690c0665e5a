/*
 * Progress snapshot: an optional command plus three independent Boolean status flags.
 */
package ru.bravania.app.wearengine.model

data class CommandState(
    val command: Command?,
    val isRunning: Boolean,
    val isCompleted: Boolean,
    val isFailed: Boolean
)
