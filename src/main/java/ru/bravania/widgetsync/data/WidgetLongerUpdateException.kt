/*
 * Exception type whose message is set only through its constructor.
 */
package ru.bravania.widgetsync.data

internal class WidgetLongerUpdateException(override val message: String) : Exception()
