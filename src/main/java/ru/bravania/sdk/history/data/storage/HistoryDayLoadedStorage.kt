/*
 * Records, per device and timestamp, a flag saying whether a day is fully loaded.
 */
package ru.bravania.sdk.history.data.storage

interface HistoryDayLoadedStorage {
    fun putDayFullyLoaded(deviceId: Long, timestamp: Long)

    fun getDayFullyLoaded(deviceId: Long, timestamp: Long): Boolean

    fun clear()
}
