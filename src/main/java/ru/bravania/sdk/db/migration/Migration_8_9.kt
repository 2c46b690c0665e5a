/*
 * Room migration from schema 8 to 9 that adds the reminders table. No existing table or row is
 * touched, so the migration is a single statement between two log lines.
 */
package ru.bravania.sdk.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import ru.bravania.lib.log.SLog

private const val TAG = "Migration_8_9"

class Migration_8_9 : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {

        SLog.v(TAG, "[migrate] begin")

        // The key pairs `device_id` with `reminder_id`, so the same reminder id may repeat across
        // devices but not within one device. Only `is_read` has a default (0). Every other column
        // is NOT NULL with no default, so each insert must supply all of them.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tbl_reminders` " +
                "(`reminder_id` TEXT NOT NULL, " +
                "`device_id` INTEGER NOT NULL, " +
                "`name` TEXT NOT NULL, " +
                "`comment` TEXT NOT NULL, " +
                "`start_date` INTEGER NOT NULL, " +
                "`target_date` INTEGER NOT NULL, " +
                "`early_reminder_date` INTEGER NOT NULL, " +
                "`start_mileage` INTEGER NOT NULL, " +
                "`target_mileage` INTEGER NOT NULL, " +
                "`early_reminder_mileage` INTEGER NOT NULL, " +
                "`start_motor_hours` INTEGER NOT NULL, "+
                "`target_motor_hours` INTEGER NOT NULL, " +
                "`early_reminder_motor_hours` INTEGER NOT NULL, " +
                "`created_at` INTEGER NOT NULL, " +
                "`archived_at` INTEGER NOT NULL, " +
                "`finished_at` INTEGER NOT NULL, " +
                "`is_read` INTEGER NOT NULL DEFAULT 0, " +
                "PRIMARY KEY(`device_id`, `reminder_id`))")

        SLog.v(TAG, "[migrate] end")
    }
}
