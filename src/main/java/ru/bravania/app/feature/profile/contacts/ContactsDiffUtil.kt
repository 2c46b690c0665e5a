package ru.bravania.app.feature.profile.contacts

import androidx.recyclerview.widget.DiffUtil

class ContactsDiffUtil : DiffUtil.ItemCallback<ItemContact>() {

  /**
   * A phone and an e-mail are never the same row, even with equal ids.
   */
  override fun areItemsTheSame(oldItem: ItemContact, newItem: ItemContact): Boolean =
    oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

  override fun areContentsTheSame(oldItem: ItemContact, newItem: ItemContact): Boolean =
    oldItem == newItem

  override fun getChangePayload(oldItem: ItemContact, newItem: ItemContact): Any? =
    ContactsChangePayload.None
}
