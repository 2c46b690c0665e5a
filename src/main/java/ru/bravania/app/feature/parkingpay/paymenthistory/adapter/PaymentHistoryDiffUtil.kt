/*
 * Tells the paging adapter which history items are the same entry and whether their content
 * changed. Two loading items always match each other. Two ItemPaymentHistoryImpl items match by
 * id, and any other pairing counts as different. Content is compared with equals, and every change
 * carries the None payload.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistory
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl
import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryLoading

internal class PaymentHistoryDiffUtil : DiffUtil.ItemCallback<ItemPaymentHistory>() {

    override fun areItemsTheSame(oldItem: ItemPaymentHistory, newItem: ItemPaymentHistory): Boolean {
        return if (oldItem is ItemPaymentHistoryLoading && newItem is ItemPaymentHistoryLoading) {
            true
        } else {
            oldItem is ItemPaymentHistoryImpl && newItem is ItemPaymentHistoryImpl && oldItem.id == newItem.id
        }
    }

    override fun areContentsTheSame(
        oldItem: ItemPaymentHistory,
        newItem: ItemPaymentHistory,
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: ItemPaymentHistory,
        newItem: ItemPaymentHistory,
    ): Any {
        // Always non-null, so a content change is reported with a payload rather than an empty
        // one.
        return PaymentHistoryChangePayload.None
    }
}
