/*
 * Shows ItemTechnicalSupport entries in a RecyclerView. setData hands a list to ListAdapter, which
 * diffs it with TechnicalSupportDiffUtil. onCreateViewHolder inflates one data-bound row per
 * holder, and onBindViewHolder passes the entry at a position to that holder. The optional
 * listener is given to every holder, so one callback receives clicks from all rows.
 */
package ru.bravania.app.feature.auth.support.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter

import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.AdapterSupportPhoneItemBinding
import ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * Адаптер списка технической поддержки.
 */
internal class TechnicalSupportAdapter(
    private val listener: Listener? = null
) : ListAdapter<ItemTechnicalSupport, TechnicalSupportViewHolder>(TechnicalSupportDiffUtil()),
    BindableAdapter<List<ItemTechnicalSupport>> {

    override fun setData(data: List<ItemTechnicalSupport>) {
        // submitList computes the diff off the main thread and replaces currentList only when it
        // finishes.
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TechnicalSupportViewHolder {
        val binding = DataBindingUtil.inflate<AdapterSupportPhoneItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_support_phone_item,
            parent,
            false
        )
        return TechnicalSupportViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: TechnicalSupportViewHolder, position: Int) {
        // Reads from currentList, the list ListAdapter last committed, so positions match what the
        // RecyclerView was told.
        val support = currentList[position]
        holder.bind(support)
    }
}
