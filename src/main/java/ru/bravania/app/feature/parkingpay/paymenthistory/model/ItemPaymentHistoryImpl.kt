/*
 * One payment entry; its price and period may each hold an empty object instead of real data.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

data class ItemPaymentHistoryImpl(
    val id: Long,
    val price: ItemPaymentHistoryPrice,
    val zone: Int,
    val address: String,
    val carNum: String,
    val period: ItemPaymentHistoryPeriod
) : ItemPaymentHistory()
