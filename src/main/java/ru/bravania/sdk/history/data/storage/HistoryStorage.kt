/*
 * Persists, per device id, the chosen event filter and the last selected period, with synchronous
 * reads and writes.
 */
package ru.bravania.sdk.history.data.storage

import ru.bravania.sdk.history.domain.model.Filter
import ru.bravania.sdk.history.domain.model.Period

interface HistoryStorage {

    fun getFilter(deviceId: Long): Filter
    fun setFilter(deviceId: Long, value: Filter)

    fun getLastPeriod(deviceId: Long): Period
    fun setLastPeriod(deviceId: Long, value: Period)
}
