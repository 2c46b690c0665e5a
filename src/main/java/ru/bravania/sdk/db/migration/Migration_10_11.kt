/*
 * Rebuilds tbl_battery_chart so that critical_value becomes a nullable FLOAT. It uses SQLite's
 * copy, drop and rename sequence, because ALTER TABLE cannot change a column's type.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.bravania.lib.log.SLog

private const val TAG = "Migration_10_11"

class Migration_10_11 : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        // begin_date is the sole primary key, so the copied rows must have distinct begin_date
        // values for the INSERT below to succeed.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_battery_chart_temp` (" +
                                 "`device_id` INTEGER NOT NULL, " +
                                 "`critical_value` FLOAT, " +
                                 "`begin_date` INTEGER NOT NULL PRIMARY KEY, " +
                                 "`end_date` INTEGER NOT NULL, " +
                                 "`battery_value` FLOAT NOT NULL)")
        // Copies every row and casts critical_value to FLOAT; in SQLite, casting NULL still gives
        // NULL.
        database.execSQL("INSERT INTO `tbl_battery_chart_temp` (" +
                                 "`device_id`, " +
                                 "`critical_value`, " +
                                 "`begin_date`, " +
                                 "`end_date`, " +
                                 "`battery_value`) " +
                                 "SELECT " +
                                 "`device_id`, " +
                                 "CAST(`critical_value` AS FLOAT), " +
                                 "`begin_date`, " +
                                 "`end_date`, " +
                                 "`battery_value` " +
                                 "FROM `tbl_battery_chart`")
        // The old table must be dropped before the rename, or the new name would clash with it.
        database.execSQL("DROP TABLE `tbl_battery_chart`")
        database.execSQL("ALTER TABLE `tbl_battery_chart_temp` RENAME TO `tbl_battery_chart`")
        SLog.v(TAG, "[migrate] end")
    }
}
