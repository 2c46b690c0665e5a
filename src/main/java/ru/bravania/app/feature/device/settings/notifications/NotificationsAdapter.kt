/*
 * Shows ItemNotification lists in a RecyclerView. ListAdapter diffs each submitted list with
 * NotificationsDiffUtil. Every row is inflated from a data-binding layout and gets the same
 * listener passed to the constructor.
 */
package ru.bravania.app.feature.device.settings.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterNotificationItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class NotificationsAdapter(private val listener: Listener?) :
    ListAdapter<ItemNotification, NotificationsViewHolder>(NotificationsDiffUtil()), BindableAdapter<Any?> {

    /**
     * The untyped BindableAdapter entry point casts its argument to a list and forwards it, so a
     * null or non-list value makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setData(data: Any?) = setData(data as List<ItemNotification>)

    fun setData(data: List<ItemNotification>) {
        // submitList diffs against the current list off the main thread, so currentList changes
        // only after the diff is committed.
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        val binding: AdapterNotificationItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.adapter_notification_item, parent, false
        )
        return NotificationsViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        // currentList is the last committed list, so the position always indexes the same data the
        // diff produced.
        holder.bind(currentList[position])
    }
}
