/*
 * Wraps a Date, and the Long constructor reads its input as epoch milliseconds, so 0L gives the
 * epoch itself.
 */
package ru.bravania.sdk.device.domain.model

import java.util.Date

data class TimestampImpl(val date: Date) : Timestamp() {
    constructor(timeInMillis: Long) : this(Date(timeInMillis))
}
