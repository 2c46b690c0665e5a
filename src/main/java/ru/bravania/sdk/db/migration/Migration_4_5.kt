/*
 * Recreates tbl_vehicle from scratch and drops any old rows; it keeps one row per device, holding
 * a hash and a path.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.bravania.lib.log.SLog

private const val TAG = "Migration_4_5"

class Migration_4_5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        // The drop guarantees that the old layout is replaced; IF NOT EXISTS on the create alone
        // would leave an existing table untouched.
        database.execSQL("DROP TABLE IF EXISTS `tbl_vehicle`")
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_vehicle` (" +
                                 "`device_id` INTEGER NOT NULL," +
                                 " `hash` TEXT NOT NULL," +
                                 " `path` TEXT NOT NULL," +
                                 " PRIMARY KEY(`device_id`))")
        SLog.v(TAG, "[migrate] end")
    }
}
