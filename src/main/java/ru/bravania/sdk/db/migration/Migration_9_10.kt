/*
 * Room migration from schema 9 to 10 that adds the battery chart table.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.bravania.lib.log.SLog

private const val TAG = "Migration_9_10"

class Migration_9_10 : Migration(9, 10) {

    override fun migrate(database: SupportSQLiteDatabase) {

        SLog.v(TAG, "[migrate] begin")

        // The primary key is `begin_date` alone, so two rows with the same begin date clash even
        // when their devices differ. `critical_value` is the only nullable column.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_battery_chart` " +
                "(`device_id` INTEGER NOT NULL, " +
                "`critical_value` INTEGER, " +
                "`begin_date` INTEGER NOT NULL, " +
                "`end_date` INTEGER NOT NULL, " +
                "`battery_value` FLOAT NOT NULL, PRIMARY KEY(`begin_date`))")

        SLog.v(TAG, "[migrate] end")
    }
}
