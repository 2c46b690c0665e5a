/*
 * Shows one payment history row and forwards taps on it. The bind method only acts on
 * ItemPaymentHistoryImpl, storing it and filling the title and data binding. For a dated period,
 * the title joins from and to using a format chosen by the provider for that pair. Otherwise it
 * shows the in-processing title.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.bravania.app.feature.parkingpay.ParkingPayDateFormatProvider
import ru.bravania.app.feature.parkingpay.R
import ru.bravania.app.feature.parkingpay.databinding.AdapterPaymentHistoryItemBinding
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistory
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryPeriodImpl

internal class PaymentHistoryImplViewHolder(
    private val binding: AdapterPaymentHistoryItemBinding,
    private val dateFormatProvider: ParkingPayDateFormatProvider,
    listener: Listener?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the last bound item, so the click listener set once in init reports whichever row is
     * currently shown.
     */
    private var item: ItemPaymentHistoryImpl? = null

    init {
        itemView.setOnClickListener {
            val item = item
            // Taps before the first bind, or with no listener, do nothing.
            if (item != null && listener != null) {
                listener.onItemClick(item)
            }
        }
    }

    fun bind(item: ItemPaymentHistory) {
        // Other item types leave the previous title and binding untouched.
        if (item is ItemPaymentHistoryImpl) {
            this.item = item
            binding.title.text = item.period.let { period ->
                if (period is ItemPaymentHistoryPeriodImpl) {
                    dateFormatProvider
                        .getDateFormat(period.from, period.to)
                        .let { dateFormat ->
                            itemView.context.getString(
                                R.string.parking_pay_history_period,
                                dateFormat.format(period.from),
                                dateFormat.format(period.to),
                            )
                        }
                } else {
                    // A period that is not ItemPaymentHistoryPeriodImpl yields null here, which
                    // the elvis operator turns into the processing title.
                    null
                } ?: itemView.context.getString(R.string.parking_pay_history_session_in_processing_title)
            }
            binding.item = item
        }
    }
}
