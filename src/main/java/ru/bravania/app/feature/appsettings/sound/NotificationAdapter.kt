/*
 * Backs a RecyclerView with a mutable list of ItemNotification rows, each shown by a
 * NotificationViewHolder that reports taps to the optional listener. updateNotifications replaces
 * the list wholesale, while updateRingtoneTitle edits rows already present; both refresh every
 * row.
 */
package ru.bravania.app.feature.appsettings.sound

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.sound.model.ItemRingtone

class NotificationAdapter(
        private val listener: NotificationListener?,
        private val items: MutableList<ItemNotification> = mutableListOf()
) : RecyclerView.Adapter<NotificationViewHolder>() {
    /**
     * Out-of-range positions, such as NO_POSITION (-1), give null instead of throwing.
     */
    private fun getItem(position: Int): ItemNotification? = if (position >= 0 && position < items.size) items[position] else null

    /**
     * A position outside the list reports RecyclerView.NO_ID.
     */
    override fun getItemId(position: Int): Long = getItem(position)?.id ?: RecyclerView.NO_ID

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder =
            NotificationViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_notifications_item, parent, false), listener)

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    fun updateNotifications(notifications: List<ItemNotification>) {
        items.clear()
        items.addAll(notifications)
        notifyDataSetChanged()
    }

    fun updateRingtoneTitle(ringtones: List<ItemRingtone>) {
        // Only Defined ringtones carry a name to match. Each row takes the name of the first one
        // whose key equals its key, and a missing or empty name leaves the current title as it is.
        val customRingtones = ringtones.filterIsInstance<ItemRingtone.Defined>()
        for (item in items) {
            val ringtoneTitle = customRingtones.find { it.key == item.key }?.name.orEmpty()
            if (ringtoneTitle.isNotEmpty() && ringtoneTitle != item.ringtoneTitle) {
                item.ringtoneTitle = ringtoneTitle
            }
        }
        notifyDataSetChanged()
    }
}
