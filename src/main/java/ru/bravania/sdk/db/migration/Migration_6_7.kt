/*
 * Rebuilds the event table so that each row gets an integer primary key: rows are copied into a
 * new table, the index is created on it, the old table is dropped, and the new table is renamed
 * into place.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.bravania.lib.log.SLog

private const val TAG = "Migration_6_7"

/**
 * Re-create `tbl_event` table with an `id` primary key:
 */
class Migration_6_7 : Migration(6, 7) {

    /**
     * The order matters: the copy has to finish before the drop, and the index is built on the
     * temp table so it moves with the rename. The insert leaves out `id`, so SQLite assigns one to
     * each copied row as an integer primary key.
     */
    override fun migrate(database: SupportSQLiteDatabase) {

        SLog.v(TAG, "[migrate] begin")

        // create temp table:
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_event_temp` (" +
                "`id` INTEGER NOT NULL PRIMARY KEY," +
                "`device_id` INTEGER NOT NULL, " +
                "`group` INTEGER NOT NULL, " +
                "`type` INTEGER NOT NULL, " +
                "`source_id` INTEGER NOT NULL, " +
                "`error_id` INTEGER NOT NULL, " +
                "`date` INTEGER NOT NULL)")

        // copy data to temp table:
        database.execSQL("INSERT INTO `tbl_event_temp` (" +
                "`device_id`, `group`, `type`, `source_id`, `error_id`, `date`) " +
                "SELECT `device_id`, `group`, `type`, `source_id`, `error_id`, `date` FROM `tbl_event`")

        // create index:
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_event_device_id_date_group` ON `tbl_event_temp`(`device_id`, `date`, `group`)")

        // drop events table:
        database.execSQL("DROP TABLE `tbl_event`")

        // rename temp table with data to events:
        database.execSQL("ALTER TABLE `tbl_event_temp` RENAME TO `tbl_event`")

        SLog.v(TAG, "[migrate] end")
    }
}
