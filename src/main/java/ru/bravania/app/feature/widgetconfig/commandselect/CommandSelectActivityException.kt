/*
 * Exception type that wraps the widget config log messages for reporting.
 */
package ru.bravania.app.feature.widgetconfig.commandselect

internal class CommandSelectActivityException(message: String) : Throwable(message)
