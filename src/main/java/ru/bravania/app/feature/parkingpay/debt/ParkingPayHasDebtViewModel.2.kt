package ru.bravania.app.feature.parkingpay.debt

import ru.bravania.app.feature.parkingpay.debt.model.ItemDebtInfo
import ru.bravania.app.feature.parkingpay.debt.model.ItemPaymentStatus
import ru.bravania.app.feature.parkingpay.formatPrice
import ru.bravania.sdk.parkingpay.domain.model.DebtInfo
import ru.bravania.sdk.parkingpay.domain.model.PaymentCheckStatus

private const val TAG = "ParkingPayHasDebtViewModel"

private const val ID_GET_DEBTS = 1
private const val ID_PAY_DEBT = 2
private const val ID_CHECK_PAYMENT_STATUS = 3

private fun List<DebtInfo>.mapToView() = map { it.mapToView() }

/**
 * The amount is formatted here, so the view item carries display text.
 */
private fun DebtInfo.mapToView() = ItemDebtInfo(paymentId, amount.formatPrice(), status.mapToView())

/**
 * As an expression, this when must cover every PaymentCheckStatus, so a new status won't compile
 * until it gets a view counterpart.
 */
private fun PaymentCheckStatus.mapToView() = when (this) {
    PaymentCheckStatus.PAID -> ItemPaymentStatus.PAID
    PaymentCheckStatus.DEBT -> ItemPaymentStatus.DEBT
    PaymentCheckStatus.IN_PROGRESS -> ItemPaymentStatus.IN_PROGRESS
    PaymentCheckStatus.DECLINED -> ItemPaymentStatus.DECLINED
    PaymentCheckStatus.DELETED -> ItemPaymentStatus.DELETED
}
