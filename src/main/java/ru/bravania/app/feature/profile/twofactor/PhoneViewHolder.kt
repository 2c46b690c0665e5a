/*
 * Binds one phone row and forwards taps on it. The click listener is attached once, but it reads
 * whichever item was bound last, so a recycled holder reports its current row.
 */
package ru.bravania.app.feature.profile.twofactor

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.profile.databinding.ItemTwoFactorPhoneBinding

class PhoneViewHolder(private val binding: ItemTwoFactorPhoneBinding,
                      val listener: PhoneListener?): RecyclerView.ViewHolder(binding.root) {

    private var item: ItemTwoFactorPhone? = null

    init {
        itemView.setOnClickListener {
            // Before the first bind there is no item, so taps are ignored.
            item?.let {
                listener?.onItemClick(it)
            }
        }
    }

    fun bind(item: ItemTwoFactorPhone) {
        this.item = item
        binding.item = item
    }

}
