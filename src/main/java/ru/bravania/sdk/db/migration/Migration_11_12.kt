/*
 * Adds the tbl_geofences table for schema version 12; IF NOT EXISTS makes a rerun harmless.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ru.bravania.lib.log.SLog

private const val TAG = "Migration_11_12"

class Migration_11_12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        SLog.v(TAG, "[migrate] begin")
        // The composite key lets the same geofence_id exist for different devices while keeping it
        // unique per device. Only hash is nullable, so every insert must supply the title, color,
        // geometry, coordinates, radius and enabled values.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_geofences` (" +
                                 "`geofence_id` TEXT NOT NULL, " +
                                 "`device_id` INTEGER NOT NULL, " +
                                 "`hash` TEXT, " +
                                 "`title` TEXT NOT NULL, " +
                                 "`color` TEXT NOT NULL, " +
                                 "`geometry` TEXT NOT NULL, " +
                                 "`latitude` REAL NOT NULL, " +
                                 "`longitude` REAL NOT NULL, " +
                                 "`radius` INTEGER NOT NULL, " +
                                 "`enabled` INTEGER NOT NULL, " +
                                 "PRIMARY KEY(`geofence_id`, `device_id`))")
        SLog.v(TAG, "[migrate] end")
    }
}
