/*
 * Period choice carrying its own from and to dates, compared by value.
 */
package ru.bravania.app.feature.parkingpay.paymenthistory.model

import java.util.Date

data class Custom(val from: Date, val to: Date) : ItemHistoryPeriod()
