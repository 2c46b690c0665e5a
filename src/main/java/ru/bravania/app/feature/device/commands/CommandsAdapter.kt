/*
 * Holds the timings, alpha and translation values for the command list, and the indexes 0..2 of
 * the commands also shown on the control screen. It also has helpers that start or cancel an
 * animator only when its running state calls for it.
 */
package ru.bravania.app.feature.device.commands

import android.animation.Animator

internal const val HIGHLIGHT_DURATION = 500L

internal const val COMMAND_ICON_ALPHA_MIN = 0.2f

internal const val COMMAND_ICON_ALPHA_MAX = 1f

internal const val EDIT_ICON_ANIMATION_DURATION = 100L

internal const val DEFAULT_TRANSLATION = 0f

internal const val MAX_ALPHA = 1f

internal const val MIN_ALPHA = 0f

internal const val ZERO = 0

internal val COMMANDS_ON_CONTROL_SCREEN_INDEXES = 0..2

internal fun Animator.startIfNotRunning() {
    if (!isRunning) start()
}

internal fun Animator.cancelIfRunning() {
    if (isRunning) cancel()
}
