/*
 * Marker WidgetSyncException reported when a stopped worker's id does not match the stored one.
 */
package ru.bravania.widgetsync.data

internal class WidgetSyncWorkerStopException : WidgetSyncException()
