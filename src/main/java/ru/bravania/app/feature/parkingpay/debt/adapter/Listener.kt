/*
 * Receives debt row button clicks, each with that row's item.
 */
package ru.bravania.app.feature.parkingpay.debt.adapter

import ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo

interface Listener {
    fun onPayOffClick(item: ItemDebtInfo)
    fun onCheckPaymentStatusClick(item: ItemDebtInfo)
}
