/*
 * Callback that receives the filter item bound to a tapped row.
 */
package ru.bravania.app.feature.device.history

interface HistoryFilterListener {

    fun onFilterClick(item: ItemFilter)
}
