/*
 * Reported when a BLE sync worker stops while another worker's id is stored.
 */
package ru.bravania.widgetsync.data

internal class WidgetSyncBleWorkerStopException : WidgetSyncException()
