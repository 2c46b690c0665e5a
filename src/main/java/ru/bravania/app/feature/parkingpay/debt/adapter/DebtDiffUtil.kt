/*
 * Matches debt items by paymentId and uses data-class equality to decide whether a row must be
 * rebound.
 */
package ru.bravania.app.feature.parkingpay.debt.adapter

import androidx.recyclerview.widget.DiffUtil
import ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo

class DebtDiffUtil : DiffUtil.ItemCallback<ItemDebtInfo>() {

    override fun areItemsTheSame(oldItem: ItemDebtInfo, newItem: ItemDebtInfo) =
        oldItem.paymentId == newItem.paymentId

    override fun areContentsTheSame(oldItem: ItemDebtInfo, newItem: ItemDebtInfo) =
        oldItem == newItem

    /**
     * A non-null payload marks the change as partial, so the existing holder is rebound.
     */
    override fun getChangePayload(oldItem: ItemDebtInfo, newItem: ItemDebtInfo): Any =
        DebtChangePayload.None
}
