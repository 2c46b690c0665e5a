/*
 * Callback for a tap on a payment history row, given that row's bound item.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.adapter

import ru.bravania.app.feature.parkingpay.paymenthistory.model.ItemPaymentHistoryImpl

internal interface Listener {

    fun onItemClick(item: ItemPaymentHistoryImpl)
}
