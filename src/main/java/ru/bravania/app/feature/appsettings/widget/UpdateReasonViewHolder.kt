/*
 * Holds one row binding. bind stores the item for click handling and passes it to the layout.
 */
package ru.bravania.app.feature.appsettings.widget

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.appsettings.databinding.AdapterUpdateReasonItemBinding

class UpdateReasonViewHolder(
  private val binding: AdapterUpdateReasonItemBinding,
  listener: UpdateReasonListener?,
) : RecyclerView.ViewHolder(binding.root) {

  private var item: ItemUpdateReason? = null

  /**
   * The listener reads item at click time, so rebinding changes what is reported, and a click
   * before bind does nothing.
   */
  init {
    itemView.setOnClickListener {
      item?.let { listener?.onItemClick(it) }
    }
  }

  fun bind(item: ItemUpdateReason) {
    this.item = item
    binding.item = item
  }
}
