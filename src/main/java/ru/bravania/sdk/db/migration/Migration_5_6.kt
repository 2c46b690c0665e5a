/*
 * Recreates tbl_event with source_id and error_id columns and discards the stored events.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.bravania.lib.log.SLog

private const val TAG = "Migration_5_6"

class Migration_5_6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        // In SQLite, dropping the table also removes its indexes, so the CREATE INDEX below, which
        // has no IF NOT EXISTS, does not collide.
        database.execSQL("DROP TABLE IF EXISTS `tbl_event`")
        // The primary key is the same as in version 2, so two events that differ only in source_id
        // or error_id cannot both be stored.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_event` (" +
                                 "`device_id` INTEGER NOT NULL," +
                                 " `group` INTEGER NOT NULL," +
                                 " `type` INTEGER NOT NULL," +
                                 " `source_id` INTEGER NOT NULL," +
                                 " `error_id` INTEGER NOT NULL," +
                                 " `date` INTEGER NOT NULL," +
                                 " PRIMARY KEY(`device_id`, `date`, `group`, `type`))")
        database.execSQL("CREATE INDEX `index_tbl_event_device_id_date_group` on `tbl_event` (" +
                                 "`device_id`, `date`, `group`)")
        SLog.v(TAG, "[migrate] end")
    }
}
