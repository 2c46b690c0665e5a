/*
 * Stores the WorkManager ids of the sync and BLE sync workers; getters return null when none is
 * set.
 */
package ru.bravania.widgetsync.data

import java.util.UUID

interface WidgetSyncStorage {

    fun getSyncWorkerId(): UUID?

    fun setSyncWorkerId(id: UUID)

    fun getSyncBleWorkerId(): UUID?

    fun setSyncBleWorkerId(id: UUID)

    fun clear()
}
