/*
 * Holds one debt row; the two buttons' click handlers are set once and always report the item
 * bound last.
 */
package ru.bravania.app.feature.parkingpay.debt.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.parkingpay.databinding.AdapterDebtItemBinding
import ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo

class DebtViewHolder(
    private val binding: AdapterDebtItemBinding,
    listener: Listener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, so clicks before then do nothing.
     */
    private var item: ItemDebtInfo? = null

    init {
        binding.payOffDebt.setOnClickListener { item?.let { listener?.onPayOffClick(it) } }
        binding.checkPaymentStatus.setOnClickListener { item?.let { listener?.onCheckPaymentStatusClick(it) } }
    }

    fun bind(item: ItemDebtInfo) {
        this.item = item
        // Sets the layout's data-binding variable.
        binding.item = item
    }
}
