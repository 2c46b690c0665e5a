/*
 * Singleton price that carries no value; toString returns its fixed name.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

object ItemPaymentHistoryPriceEmpty : ItemPaymentHistoryPrice() {
    override fun toString(): String {
        return "ItemPaymentHistoryPriceEmpty"
    }
}
