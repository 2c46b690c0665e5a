/*
 * Sealed base for the reminder list holders. bind does nothing unless a subclass overrides it, and
 * HideViewHolder does not.
 */
package ru.bravania.app.feature.reminders.main.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.reminders.main.model.ItemReminder

sealed class ReminderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(item: ItemReminder) {

    }

}
