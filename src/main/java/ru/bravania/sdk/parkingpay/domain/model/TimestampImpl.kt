/*
 * A Timestamp that carries a Date and compares by that date's value.
 */
package ru.bravania.sdk.parkingpay.domain.model

import java.util.Date

data class TimestampImpl(val date: Date) : Timestamp()
