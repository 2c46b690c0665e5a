/*
 * Shows debt items as data-bound RecyclerView rows. setData passes each new list to submitList,
 * which diffs it against the current list with DebtDiffUtil off the main thread before updating
 * rows. Every holder shares the one optional listener.
 */
package ru.bravania.app.feature.parkingpay.debt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.AdapterDebtItemBinding
import ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo
import ru.bravania.app.ui.adapter.BindableAdapter

class DebtAdapter(private val listener: Listener? = null) :
    ListAdapter<ItemDebtInfo, DebtViewHolder>(DebtDiffUtil()),
    BindableAdapter<List<ItemDebtInfo>> {

    override fun setData(data: List<ItemDebtInfo>) {
        submitList(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DebtViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        val binding: AdapterDebtItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.adapter_debt_item,
            parent,
            false
        )
        return DebtViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: DebtViewHolder, position: Int) {
        val info = currentList[position]!!
        holder.bind(info)
    }
}
