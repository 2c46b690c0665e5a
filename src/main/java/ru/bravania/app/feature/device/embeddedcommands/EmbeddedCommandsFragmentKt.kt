/*
 * Holds a private log tag and a float divider start margin.
 */
package ru.bravania.app.feature.device.embeddedcommands

private const val TAG = "EmbeddedCommandsFragment"

private const val DIVIDER_START_MARGIN = 56f
