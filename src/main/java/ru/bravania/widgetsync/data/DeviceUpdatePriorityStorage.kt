package ru.bravania.widgetsync.data

interface DeviceUpdatePriorityStorage {
    /**
     * Returns null when no priority device id has been stored.
     */
    fun getPriorityDeviceId(): Long?
    fun clear()
}
