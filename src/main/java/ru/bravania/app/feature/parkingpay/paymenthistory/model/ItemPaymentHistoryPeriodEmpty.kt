/*
 * Singleton period that carries no dates; toString returns its fixed name.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

object ItemPaymentHistoryPeriodEmpty : ItemPaymentHistoryPeriod() {
    override fun toString(): String {
        return "ItemPaymentHistoryPeriodEmpty"
    }
}
