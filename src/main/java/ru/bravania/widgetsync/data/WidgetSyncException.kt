/*
 * Sealed base for widget sync exceptions; subclasses must live in this package and module.
 */
package ru.bravania.widgetsync.data

internal sealed class WidgetSyncException : Exception() {
}
