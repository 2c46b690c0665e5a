/*
 * Holds one support row. bind stores the entry and pushes it into the binding, and the click
 * listener installed once in init reports whichever entry is stored at click time.
 */
package ru.bravania.app.feature.auth.support.ui

import androidx.recyclerview.widget.RecyclerView

import ru.bravania.app.feature.auth.databinding.AdapterSupportPhoneItemBinding
import ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport

/**
 * Реализует логику ViewHolder для контактом тех. поддержки.
 */
internal class TechnicalSupportViewHolder(
    private val binding: AdapterSupportPhoneItemBinding,
    listener: Listener?
) : RecyclerView.ViewHolder(binding.root) {

    private var item: ItemTechnicalSupport? = null

    init {
        itemView.setOnClickListener {
            // Copies the mutable field so the null check below can smart-cast it.
            val item = item

            // Nothing is reported when no listener was given or before the first bind.
            if (item != null && listener != null) listener.onItemClick(item)
        }
    }

    fun bind(item: ItemTechnicalSupport) {
        this.item = item
        binding.item = item
    }
}
