/*
 * Singleton period choice with no data; toString returns the word Today.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

object Today : ItemHistoryPeriod() {
    override fun toString(): String {
        return "Today"
    }
}
