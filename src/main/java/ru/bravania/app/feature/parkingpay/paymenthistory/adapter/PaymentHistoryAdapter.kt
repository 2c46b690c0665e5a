/*
 * A paging adapter that inflates adapter_payment_history_item rows and gives each
 * PaymentHistoryImplViewHolder the shared date format provider and optional listener. Items are
 * compared by PaymentHistoryDiffUtil. The get and getOrNull methods read items with peek, which,
 * unlike getItem, does not trigger page loads, so the divider decoration can inspect neighbours
 * while drawing.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.PagingDataAdapter
import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.AdapterPaymentHistoryItemBinding
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistory

internal class PaymentHistoryAdapter(
    private val dateFormatProvider: ParkingPayDateFormatProvider,
    private val listener: Listener? = null,
) : PagingDataAdapter<ItemPaymentHistory, PaymentHistoryImplViewHolder>(PaymentHistoryDiffUtil()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PaymentHistoryImplViewHolder {
        val binding = DataBindingUtil.inflate<AdapterPaymentHistoryItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_payment_history_item,
            parent,
            false,
        )
        return PaymentHistoryImplViewHolder(binding, dateFormatProvider, listener)
    }

    override fun onBindViewHolder(holder: PaymentHistoryImplViewHolder, position: Int) {
        // getItem returns null for a placeholder; in that case bind is not called and the holder
        // keeps its previous content.
        getItem(position)?.let(holder::bind)
    }

    /**
     * There is no range check here; callers must pass a position within itemCount.
     */
    operator fun get(position: Int): ItemPaymentHistory? {
        return peek(position)
    }

    fun getOrNull(position: Int): ItemPaymentHistory? {
        // With itemCount 5, positions 0 to 4 are peeked and 5 or -1 give null.
        return if (position in 0 until itemCount) {
            peek(position)
        } else {
            null
        }
    }
}
