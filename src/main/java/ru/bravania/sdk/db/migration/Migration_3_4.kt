/*
 * Adds input_type to tbl_lockout and makes the pair (scope, input_type) unique.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.bravania.lib.log.SLog

private const val TAG = "Migration_3_4"

class Migration_3_4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        // Rows are cleared first because every existing row would get input_type 0, and two rows
        // with the same scope would then break the unique index.
        database.execSQL("DELETE FROM `tbl_lockout`")
        database.execSQL("ALTER TABLE `tbl_lockout` ADD COLUMN `input_type` INTEGER NOT NULL DEFAULT 0")
        database.execSQL("CREATE UNIQUE INDEX `index_tbl_lockout_scope_input_type` ON `tbl_lockout` (`scope`, `input_type`)")
        SLog.v(TAG, "[migrate] end")
    }
}
