package ru.bravania.widgetsync.data

interface DeviceUpdatePriorityStorage {
    /**
     * Returns null when no priority device id has been stored.
     */
    fun getPriorityDeviceId(): Long?

    /**
     * Stores the device whose widgets are updated first on the next widget update.
     */
    fun setPriorityDeviceId(deviceId: Long)
    fun clear()
}
