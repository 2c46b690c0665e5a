/*
 * Pairs a text stem with an optional default command, null when the stem names none.
 */
package ru.bravania.app.speechwidget.model

internal data class Phrase(val text: String, val defaultCommand: Command? = null)
