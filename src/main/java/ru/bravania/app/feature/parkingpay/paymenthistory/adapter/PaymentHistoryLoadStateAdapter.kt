/*
 * Supplies the header or footer row of the paged payment history. For each LoadState that the
 * Paging library passes in, it inflates the loading item layout through data binding, wraps it in
 * PaymentHistoryLoadingViewHolder, and hands the state to that holder's bind.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.AdapterPaymentHistoryLoadingItemBinding

/**
 * Header and footer of the paged history: shows the loading row while a page is being loaded.
 */
internal class PaymentHistoryLoadStateAdapter : LoadStateAdapter<PaymentHistoryLoadingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): PaymentHistoryLoadingViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<AdapterPaymentHistoryLoadingItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.adapter_payment_history_loading_item,
            parent,
            false,
        )
        return PaymentHistoryLoadingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentHistoryLoadingViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }
}
