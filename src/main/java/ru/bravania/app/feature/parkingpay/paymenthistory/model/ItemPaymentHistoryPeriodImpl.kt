/*
 * Entry period held as a from and to date, compared by value.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

import java.util.Date

data class ItemPaymentHistoryPeriodImpl(val from: Date, val to: Date) : ItemPaymentHistoryPeriod()
