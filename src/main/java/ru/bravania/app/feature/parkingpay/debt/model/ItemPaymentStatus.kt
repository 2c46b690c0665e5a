/*
 * Lists the payment states a debt item can carry.
 */
package ru.bravania.app.feature.parkingpay.debt.model

enum class ItemPaymentStatus {
    DEBT,
    PAID,
    IN_PROGRESS,
    DECLINED,
    DELETED
}
