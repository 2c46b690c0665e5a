/*
 * Creates tbl_telemetry, which holds one row per device with its visible and hidden values stored
 * as text.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.bravania.lib.log.SLog

private const val TAG = "Migration_2_3"

class Migration_2_3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        // IF NOT EXISTS lets this step run again without error.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_telemetry` (" +
                                 "`device_id` INTEGER NOT NULL," +
                                 " `visible` TEXT NOT NULL," +
                                 " `hidden` TEXT NOT NULL," +
                                 " PRIMARY KEY(`device_id`))")
        SLog.v(TAG, "[migrate] end")
    }
}
