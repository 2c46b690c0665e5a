package ru.bravania.app.feature.device.settings.notifications

import androidx.recyclerview.widget.DiffUtil

class NotificationsDiffUtil : DiffUtil.ItemCallback<ItemNotification>() {
    /**
     * Notification kinds match by id, so ticking one is a content change of the same row.
     */
    override fun areItemsTheSame(oldItem: ItemNotification, newItem: ItemNotification): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ItemNotification, newItem: ItemNotification): Boolean =
        oldItem == newItem

    /**
     * Check when only the tick changed, None for any other change.
     */
    override fun getChangePayload(oldItem: ItemNotification, newItem: ItemNotification): Any? =
        if (oldItem.copy(isChecked = newItem.isChecked) == newItem) {
            NotificationChangePayload.Check
        } else {
            NotificationChangePayload.None
        }
}
