/*
 * Sealed payload type with one case, None, which carries no change details.
 */
package ru.bravania.app.feature.device.history

sealed class HistoryChangePayload {
    object None : HistoryChangePayload()
}
