/*
 * Shows a list of Reed rows in a RecyclerView and diffs updates with ReedDiffUtil. Data arrives
 * through either setData overload and goes to submitList. Each row is inflated from a data-binding
 * layout and bound by ReedViewHolder, which also receives the optional Listener.
 */
package ru.bravania.app.feature.device.settings.reed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterReedItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class ReedAdapter(private val listener: Listener? = null) :
    ListAdapter<Reed, ReedViewHolder>(ReedDiffUtil()),
    BindableAdapter<Any?> {

    /**
     * Untyped entry point from BindableAdapter; casts the value to List<Reed> and forwards it to
     * the typed overload.
     */
    override fun setData(value: Any?) {
        setData(value as List<Reed>)
    }

    fun setData(data: List<Reed>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReedViewHolder {
        // LayoutInflater
        val layoutInflater = LayoutInflater.from(parent.context)
        // view data binding
        val viewDataBinding = DataBindingUtil.inflate<AdapterReedItemBinding>(
            layoutInflater,
            R.layout.adapter_reed_item,
            parent,
            false,
        )
        // ViewHolder
        return ReedViewHolder(viewDataBinding, listener)
    }

    /**
     * Reads from currentList, the list most recently committed by submitList, so positions match
     * what the RecyclerView shows.
     */
    override fun onBindViewHolder(holder: ReedViewHolder, position: Int) {
        // Item
        val item = currentList[position]
        // Bind
        holder.bind(item)
    }

}
