/*
 * Shows ItemLocale rows in a RecyclerView with data binding. New lists passed to setData go
 * through submitList, so LocaleDiffUtil decides which rows are rebound. Every view holder gets the
 * same listener, which reports taps.
 */
package ru.bravania.app.locale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.R
import ru.bravania.app.databinding.AdapterLocaleItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

/**
 * The listener may be null; each holder receives it unchanged.
 */
internal class LocaleAdapter(private val listener: LocListener?) : ListAdapter<ItemLocale, LocaleViewHolder>(LocaleDiffUtil()), BindableAdapter<List<ItemLocale>> {

    override fun setData(data: List<ItemLocale>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        val binding = DataBindingUtil.inflate<AdapterLocaleItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.adapter_locale_item,
                parent,
                false)
        return LocaleViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        // currentList is the last list that submitList applied, so positions match what the
        // RecyclerView was told.
        val item = currentList[position]
        holder.bind(item!!)
    }
}
