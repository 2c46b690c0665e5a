/*
 * Adds a firmware column to tbl_xmlsettings_file and widens its unique key from (device_id, type)
 * to (device_id, firmware, type).
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.bravania.lib.log.SLog

private const val TAG = "Migration_13_14"

class Migration_13_14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        // Existing rows get an empty firmware string, so pairs that were unique before stay unique
        // under the new index.
        database.execSQL("""ALTER TABLE `tbl_xmlsettings_file` ADD COLUMN `firmware` TEXT NOT NULL DEFAULT ''""")
        // The old index must go first, or it would still forbid two firmware versions for the same
        // device and type.
        database.execSQL("""DROP INDEX IF EXISTS `index_tbl_xmlsettings_file_device_id_type`""")
        database.execSQL("""CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_xmlsettings_file_device_id_firmware_type` ON `tbl_xmlsettings_file` (`device_id`, `firmware`, `type`)""")
        SLog.v(TAG, "[migrate] end")
    }
}
