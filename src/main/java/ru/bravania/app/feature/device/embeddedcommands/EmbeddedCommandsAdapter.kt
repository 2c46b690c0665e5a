/*
 * Holds shared constants for the command rows, animator helpers that skip redundant start or
 * cancel calls, and the filter that decides which commands get a row.
 */
package ru.bravania.app.feature.device.embeddedcommands

import android.animation.Animator

import ru.bravania.app.feature.device.commands.ItemCmd

internal const val MAX_ALPHA = 1.0f
internal const val DEFAULT_TRANSLATION = 0.0f

internal const val HIGHLIGHT_DURATION = 500L

private const val COMMAND_ICON_ALPHA_MAX = 1.0f
internal const val COMMAND_ICON_ALPHA_MIN = 0.2f
private const val FIRST_BUTTON_CMD_INDEX = 0
private const val LAST_BUTTON_CMD_INDEX = 2
internal const val INVALID_DEVICE_ID = -1L

internal fun Animator.startIfNotRunning() {
    if (!isRunning) {
        start()
    }
}

internal fun Animator.cancelIfRunning() {
    if (isRunning) {
        cancel()
    }
}

/**
 * For example, a command at position 1 or with a blank name is dropped, and a named command at
 * position 3 is kept.
 */
internal fun isRenderable(item: ItemCmd): Boolean =
    item.name.isNotBlank() && item.position !in FIRST_BUTTON_CMD_INDEX..LAST_BUTTON_CMD_INDEX
