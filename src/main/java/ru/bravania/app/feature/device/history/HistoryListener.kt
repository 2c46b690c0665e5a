/*
 * Callbacks for play and info taps on a history row.
 */
package ru.bravania.app.feature.device.history

interface HistoryListener {
    fun onPlayClick(item: ItemHistory)
    fun onInfoClick(item: ItemHistory)
}
