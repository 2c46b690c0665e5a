/*
 * Adds a nullable deeplink column to tbl_event; existing rows get NULL, so no data copy is needed.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.bravania.lib.log.SLog

private const val TAG = "Migration_12_13"

class Migration_12_13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        database.execSQL("""ALTER TABLE `tbl_event` ADD COLUMN `deeplink` TEXT DEFAULT NULL""")
        SLog.v(TAG, "[migrate] end")
    }
}
