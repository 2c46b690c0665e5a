/*
 * Opens the Room SDK database more than once per test under one file name, so each later open sees
 * what earlier ones left. One test round-trips track and vehicle rows across a reopen. The other
 * rewrites the file with raw SQLite into a version-14 shape and checks that the row survives
 * Migration_14_15.
 */
package ru.bravania.sdk

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.bravania.sdk.db.SdkDatabaseImpl
import ru.bravania.sdk.db.migration.Migration_14_15
import ru.bravania.sdk.tracksupport.data.db.NodeEntity
import ru.bravania.sdk.tracksupport.data.db.SliceEntity
import ru.bravania.sdk.vehicles.data.db.VehicleEntity

/**
 * The SDK database as SdkManager opens it. Room validates the stored schema against
 * SdkDatabaseImpl_Impl on every open (identity hash, or each table after a migration).
 */
@RunWith(RobolectricTestRunner::class)
class SdkDatabaseTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the database off the main thread (as the SDK's schedulers do), runs [block], closes it. */
    private fun <T> withDb(block: (SdkDatabaseImpl) -> T): T = Single.fromCallable {
        // Only the 14 to 15 migration is registered, so the second test's hand-made version 14 is
        // opened through it.
        val db = Room.databaseBuilder(app, SdkDatabaseImpl::class.java, "sdk_test_db").addMigrations(Migration_14_15()).build()
        try { block(db) } finally { db.close() }
    }.subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun trackAndVehicleRowsSurviveAReopen() {
        val at = Date(1_700_000_000_000L)
        withDb { db ->
            db.trackDao.insertOrReplaceSlices(listOf(SliceEntity(7L, 1000002L, 3)))
            db.trackDao.insertOrReplaceNodes(listOf(NodeEntity(70L, 1000002L, 7L, 55.75, 37.61, at, 40, 2)))
            db.vehicleDao.insertOrReplace(VehicleEntity(1000002L, "h1", "/vehicles/1")).blockingGet()
        }

        withDb { db ->
            assertEquals(listOf(SliceEntity(7L, 1000002L, 3)), db.trackDao.findSlicesById(listOf(7L)))
            // The window runs from the node's own instant to one millisecond later, so it covers
            // the stored node.
            assertEquals(listOf(70L), db.trackDao.getNodesBetween(1000002L, at, Date(at.time + 1)).map { it.id })
            assertEquals("h1", db.vehicleDao.findById(1000002L).blockingGet().hash)
        }
    }

    @Test
    fun anInstalledVersion14OpensThroughTheMigration() {
        // Version 14 as the current schema was before 14 -> 15: no gallery table, no event vision_url.
        withDb { it.openHelper.writableDatabase }
        // The raw open goes around Room, so the schema edits below are not checked until Room
        // opens the file again.
        SQLiteDatabase.openDatabase(app.getDatabasePath("sdk_test_db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            db.execSQL("DROP TABLE tbl_vision_gallery")
            db.execSQL("DROP TABLE tbl_event")
            db.execSQL("CREATE TABLE `tbl_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `group` INTEGER NOT NULL, `type` INTEGER NOT NULL, `error_id` INTEGER NOT NULL, `source_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `deeplink` TEXT)")
            db.execSQL("INSERT INTO tbl_event (device_id, `group`, type, error_id, source_id, date) VALUES (1000002, 0, 1090, 0, 0, 1700000000000)")
            // Setting the stored version to 14 makes the next Room open run Migration_14_15 before
            // validating the schema.
            db.version = 14
        }

        // List(c.count) advances the cursor once per row and reads the first column of each.
        val types = withDb { db ->
            db.openHelper.readableDatabase.query("SELECT type FROM tbl_event").use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }
        }
        assertEquals(listOf(1090), types)
    }
}
