/*
 * Singleton period choice with no data; toString returns the word AllTime.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

object AllTime : ItemHistoryPeriod() {
    override fun toString(): String {
        return "AllTime"
    }
}
