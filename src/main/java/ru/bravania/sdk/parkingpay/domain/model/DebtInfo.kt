/*
 * One debt: the paymentId that payDebt and checkDebtPayment take, its amount, and its status.
 */
package ru.bravania.sdk.parkingpay.domain.model

data class DebtInfo(
        val paymentId: Long,
        val amount: Double,
        val status: PaymentCheckStatus
)
