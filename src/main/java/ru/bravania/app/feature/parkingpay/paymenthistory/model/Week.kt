/*
 * Singleton period choice with no data; toString returns the word Week.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

object Week : ItemHistoryPeriod() {
    override fun toString(): String {
        return "Week"
    }
}
