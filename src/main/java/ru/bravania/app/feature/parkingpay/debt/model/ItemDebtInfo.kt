/*
 * Describes one debt row; equality over all three fields drives rebinding.
 */
package ru.bravania.app.feature.parkingpay.debt.model

data class ItemDebtInfo(
    val paymentId: Long,
    val amount: String,
    val paymentStatus: ItemPaymentStatus
)
