/*
 * Upgrades the auth database from schema version 1 to 2 by adding one column.
 */
package ru.bravania.sdk.auth.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.bravania.lib.log.SLog

private const val TAG = "Migration_1_2"

internal class Migration_1_2 : Migration(startVersion = 1, endVersion = 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        // SQLite requires a default when adding a NOT NULL column, so existing rows read as false.
        database.execSQL("ALTER TABLE `tbl_auth` ADD COLUMN `slid_user_has_email` INTEGER NOT NULL DEFAULT 0")
        SLog.v(TAG, "[migrate] end")
    }
}
