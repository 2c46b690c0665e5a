/*
 * Singleton history row that carries no data; toString returns its fixed name.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

object ItemPaymentHistoryLoading : ItemPaymentHistory() {
    override fun toString(): String {
        return "ItemPaymentHistoryLoading"
    }
}
