/*
 * Holds a from and to Date; as a data class, equality compares both dates.
 */
package ru.bravania.sdk.parkingpay.domain.model

import java.util.Date

data class SearchPeriod(val from: Date, val to: Date)
