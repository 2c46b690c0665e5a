/*
 * Enumerates five commands: start and stop for ARM and IGN, plus WEBASTO alone.
 */
package ru.bravania.app.speechwidget.model

internal enum class SupportedCommands {
    ARM_START, ARM_STOP, IGN_START, IGN_STOP, WEBASTO
}
