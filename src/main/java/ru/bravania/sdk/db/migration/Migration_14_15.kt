/*
 * Adds a nullable vision_url to tbl_event and creates tbl_vision_gallery for schema version 15.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.bravania.lib.log.SLog

private const val TAG = "Migration_14_15"

class Migration_14_15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        database.execSQL("""ALTER TABLE `tbl_event` ADD COLUMN `vision_url` TEXT DEFAULT NULL""")
        // url is the primary key, so there is one gallery row per URL, while several rows may
        // share a vision_id.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_vision_gallery` (" +
                                 "`vision_id` INTEGER NOT NULL, " +
                                 "`preview_url` TEXT NOT NULL, " +
                                 "`url` TEXT NOT NULL, " +
                                 "`type` TEXT NOT NULL, " +
                                 "`ts` INTEGER NOT NULL, " +
                                 "PRIMARY KEY(`url`))")
        SLog.v(TAG, "[migrate] end")
    }
}
