/*
 * Room migration from schema 7 to 8 that only drops the credentials table.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.bravania.lib.log.SLog

private const val TAG = "Migration_7_8"

/**
 * Delete the `tbl_credentials` table.
 */
class Migration_7_8 : Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {

        SLog.v(TAG, "[migrate] begin")

        // IF EXISTS keeps this step from failing when the table is already absent.
        database.execSQL("DROP TABLE IF EXISTS `tbl_credentials`")

        SLog.v(TAG, "[migrate] end")
    }
}
