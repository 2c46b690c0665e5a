/*
 * Wraps the loading-row layout. Its bind method takes a paging LoadState but leaves the view
 * exactly as inflated.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.parkingpay.databinding.AdapterPaymentHistoryLoadingItemBinding

internal class PaymentHistoryLoadingViewHolder(binding: AdapterPaymentHistoryLoadingItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(loadState: LoadState) {
        // Nothing.
    }
}
