/*
 * Binds one ItemNotification to a row layout and reports row clicks with the holder's position and
 * item.
 */
package ru.bravania.app.feature.device.settings.notifications

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.device.databinding.AdapterNotificationItemBinding

class NotificationsViewHolder(private val binding: AdapterNotificationItemBinding,
                              listener: Listener?) : RecyclerView.ViewHolder(binding.root) {
    /**
     * This stays null until the first bind, so clicks before that are ignored.
     */
    private var item: ItemNotification? = null

    fun bind(item: ItemNotification) {
        this.item = item
        binding.item = item
    }

    init {
        itemView.setOnClickListener {
            this.item?.let {
                // adapterPosition can be NO_POSITION (-1) while the row is being removed or is not
                // yet laid out.
                listener?.onItemClick(adapterPosition, it)
            }
        }
    }
}
