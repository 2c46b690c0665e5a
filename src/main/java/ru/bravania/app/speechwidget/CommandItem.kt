/*
 * Pairs a command key with an optional code that may be null.
 */
package ru.bravania.app.speechwidget

data class CommandItem(
    val key: String,
    val code: String?
)
