/*
 * Declares file-private JSON key names and a default timeout of 60.
 */
package ru.bravania.lib.slnet.model.cmd

private const val KEY_URL = "url"
private const val KEY_ORDER = "order"
private const val KEY_COMMANDS = "commands"

private const val DEFAULT_TIMEOUT = 60L
