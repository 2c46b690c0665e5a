/*
 * Shows ItemObdError rows in a RecyclerView. setData hands the list to ListAdapter, which diffs it
 * with ObdDiffUtil and keeps it as currentList. Each row is inflated through data binding and
 * filled by ObdErrorViewHolder.bind.
 */
package ru.bravania.app.feature.device.settings.can

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.device.R
import ru.bravania.app.feature.device.databinding.AdapterObdErrorItemBinding
import ru.bravania.app.ui.adapter.BindableAdapter

class ObdErrorAdapter : ListAdapter<ItemObdError, ObdErrorViewHolder>(ObdDiffUtil()), BindableAdapter<Any?> {

    fun setData(data: List<ItemObdError>) {
        submitList(data)
    }

    /**
     * Generic entry point from BindableAdapter. A null or non-List argument throws at the cast,
     * and element types are not checked there.
     */
    override fun setData(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        setData(data as List<ItemObdError>)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ObdErrorViewHolder {
        return DataBindingUtil.inflate<AdapterObdErrorItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_obd_error_item,
            parent,
            false
        ).run { ObdErrorViewHolder(this) }
    }

    override fun onBindViewHolder(
        holder: ObdErrorViewHolder,
        position: Int
    ) {
        // Reads from currentList, which holds the last list that submitList finished diffing.
        currentList[position]
            .run { holder.bind(this) }
    }
}
