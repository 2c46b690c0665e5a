package ru.bravania.app.feature.device.commands

private const val BOTTOM_MARGIN = 56
private const val FIRST_POSITION = 0
private const val TAG = "CommandsFragment"
/**
 * Equals DIVIDER_SKIP_POSITION but is a separate constant, so change each on its own.
 */
private const val SINGLE_DIVIDER_POSITION = 2
private const val MAIN_COMMANDS_TITLE_POSITION = 0
private const val OTHER_COMMANDS_TITLE_POSITION = 3
private const val DIVIDER_START_MARGIN = 56F
private const val DIVIDER_SKIP_POSITION = 2
