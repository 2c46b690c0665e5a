/*
 * Singleton period choice with no data; toString returns the word Yesterday.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

object Yesterday : ItemHistoryPeriod() {
    override fun toString(): String {
        return "Yesterday"
    }
}
