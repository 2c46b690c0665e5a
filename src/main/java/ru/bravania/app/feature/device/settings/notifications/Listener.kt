/*
 * Callback that receives a clicked row's adapter position and its item.
 */
package ru.bravania.app.feature.device.settings.notifications

interface Listener {
    fun onItemClick(position: Int, item: ItemNotification)
}
