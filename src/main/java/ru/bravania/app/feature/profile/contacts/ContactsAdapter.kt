/*
 * Shows contacts in a ListAdapter; setData passes each new list to submitList, which diffs it
 * against the current one with ContactsDiffUtil and updates only changed rows.
 */
package ru.bravania.app.feature.profile.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.profile.R
import ru.bravania.app.feature.profile.databinding.ItemAdapterContactBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class ContactsAdapter(
    private val listener: Listener?
) : ListAdapter<ItemContact, ContactViewHolder>(
    ContactsDiffUtil()
),
    BindableAdapter<List<ItemContact>> {

  /**
   * Submitting the same list instance again is ignored, so a changed list must be a new object.
   */
  override fun setData(data: List<ItemContact>) = submitList(data)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
    val binding = DataBindingUtil.inflate<ItemAdapterContactBinding>(
        LayoutInflater.from(parent.context),
        R.layout.item_adapter_contact,
        parent,
        false
    )

    // Every holder shares this one listener.
    return ContactViewHolder(binding, listener)
  }

  override fun onBindViewHolder(holder: ContactViewHolder, position: Int) =
      holder.bind(getItem(position))
}
