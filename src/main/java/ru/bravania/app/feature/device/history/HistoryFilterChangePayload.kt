/*
 * Sealed payload type for filter rows; its single case, None, carries nothing.
 */
package ru.bravania.app.feature.device.history

sealed class HistoryFilterChangePayload {
    object None : HistoryFilterChangePayload()
}
