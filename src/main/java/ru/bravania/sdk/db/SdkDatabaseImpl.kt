/*
 * Room-backed SdkDatabase whose DAO properties stay abstract; the converters let entities use Date
 * fields.
 */
package ru.bravania.sdk.db

import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import ru.bravania.lib.log.SLog

private const val TAG = "SdkDatabase"

@TypeConverters(SdkConverters::class)
internal abstract class SdkDatabaseImpl : RoomDatabase(), SdkDatabase {
    override fun clear() {
        SLog.w(TAG, "[clear] no args")
        clearAllTables()
    }
}
