/*
 * Replaces tbl_event with a fresh schema and discards all stored events instead of copying them.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.bravania.lib.log.SLog

private const val TAG = "Migration_1_2"

class Migration_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        // The later CREATE INDEX has no IF NOT EXISTS, so this name must be free by the time it
        // runs.
        database.execSQL("DROP INDEX IF EXISTS `index_tbl_event_device_id_date_group`")
        database.execSQL("DROP TABLE IF EXISTS `tbl_event`")
        // An event is unique per device, date, group and type; inserting a second row with the
        // same four values fails.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_event` (" +
                                 "`device_id` INTEGER NOT NULL," +
                                 " `group` INTEGER NOT NULL," +
                                 " `type` INTEGER NOT NULL," +
                                 " `date` INTEGER NOT NULL," +
                                 " PRIMARY KEY(`device_id`, `date`, `group`, `type`))")
        database.execSQL("CREATE INDEX `index_tbl_event_device_id_date_group` ON `tbl_event` (" +
                                 "`device_id`, `date`, `group`)")
        SLog.v(TAG, "[migrate] end")
    }
}
