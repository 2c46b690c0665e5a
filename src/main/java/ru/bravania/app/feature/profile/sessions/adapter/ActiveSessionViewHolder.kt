/*
 * Keeps one session row's binding and the item bound last, so a tap on the row reports that item.
 */
package ru.bravania.app.feature.profile.sessions.adapter

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.profile.databinding.ItemAdapterSessionBinding
import ru.bravania.app.feature.profile.sessions.model.ItemActiveSessionImpl

class ActiveSessionViewHolder(
  private val binding: ItemAdapterSessionBinding,
  private val listener: SessionsListener?
) : RecyclerView.ViewHolder(binding.root) {

  private var item: ItemActiveSessionImpl? = null

  init {
    // The listener is attached once per holder and reads item at tap time, so a reused row reports
    // its latest item and a tap before any bind does nothing.
    itemView.setOnClickListener { item?.let { listener?.onItemClick(item = it) } }
  }

  fun bind(item: ItemActiveSessionImpl) {
    this.item = item
    this.binding.item = item
  }
}
