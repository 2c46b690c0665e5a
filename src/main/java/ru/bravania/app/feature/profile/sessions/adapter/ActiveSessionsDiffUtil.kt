/*
 * Tells DiffUtil how to compare active-session rows: a matching id means the same session, equals
 * decides whether its content changed, and every changed pair carries the
 * ActiveSessionsChangePayload.None payload.
 */
package ru.bravania.app.feature.profile.sessions.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl

class ActiveSessionsDiffUtil : DiffUtil.ItemCallback<ItemActiveSessionImpl>() {

  override fun areItemsTheSame(oldItem: ItemActiveSessionImpl, newItem: ItemActiveSessionImpl): Boolean =
    oldItem.id == newItem.id

  override fun areContentsTheSame(oldItem: ItemActiveSessionImpl, newItem: ItemActiveSessionImpl): Boolean =
    oldItem == newItem

  override fun getChangePayload(oldItem: ItemActiveSessionImpl, newItem: ItemActiveSessionImpl): Any? =
    ActiveSessionsChangePayload.None
}
