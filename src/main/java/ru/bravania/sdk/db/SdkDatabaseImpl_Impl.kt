/*
 * Implements the SDK's Room database: it hands out one lazily built object for each DAO, and it
 * defines the fourteen-table schema that Room creates, drops and checks whenever a connection
 * opens. Room calls createOpenDelegate when a connection opens. The delegate then builds every
 * table on a fresh file, drops them for a destructive rebuild, compares each existing table with
 * an expected TableInfo, and starts invalidation tracking in onOpen. The same table names appear
 * in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables. Adding, renaming or removing a table therefore means editing all five places,
 * together with the schema version and identity hashes passed to the delegate.
 */
package ru.bravania.sdk.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import ru.bravania.sdk.charts.data.db.ChartsDao
import ru.bravania.sdk.charts.data.db.ChartsDao_Impl
import ru.bravania.sdk.device.data.db.DeviceDao
import ru.bravania.sdk.device.data.db.DeviceDao_Impl
import ru.bravania.sdk.geofences.data.db.GeofencesDao
import ru.bravania.sdk.geofences.data.db.GeofencesDao_Impl
import ru.bravania.sdk.history.data.db.HistoryDao
import ru.bravania.sdk.history.data.db.HistoryDao_Impl
import ru.bravania.sdk.reminders.data.db.RemindersDao
import ru.bravania.sdk.reminders.data.db.RemindersDao_Impl
import ru.bravania.sdk.security.data.db.SecurityDao
import ru.bravania.sdk.security.data.db.SecurityDao_Impl
import ru.bravania.sdk.telemetry.data.db.TelemetryDao
import ru.bravania.sdk.telemetry.data.db.TelemetryDao_Impl
import ru.bravania.sdk.tracksupport.data.db.TrackDao
import ru.bravania.sdk.tracksupport.data.db.TrackDao_Impl
import ru.bravania.sdk.vehicles.data.db.VehicleDao
import ru.bravania.sdk.vehicles.data.db.VehicleDao_Impl
import ru.bravania.sdk.vision.data.db.VisionGalleryDao
import ru.bravania.sdk.vision.data.db.VisionGalleryDao_Impl
import ru.bravania.sdk.xmlsettings.data.db.XmlSettingsFileDao
import ru.bravania.sdk.xmlsettings.data.db.XmlSettingsFileDao_Impl

/**
 * Concrete subclass behind SdkDatabaseImpl: each abstract DAO property resolves here, and so does
 * each Room lifecycle hook. The suppressions silence the naming warning for the underscores in the
 * class name and warnings about unchecked casts.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
internal class SdkDatabaseImpl_Impl : SdkDatabaseImpl() {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads of deviceDao still build
     * one DeviceDao_Impl. Each DAO receives this database as its owner, so all DAOs share its
     * connections and invalidation tracker.
     */
    private val _deviceDao = lazy { DeviceDao_Impl(this) }

    /**
     * Same lazy pattern as above: TrackDao_Impl is built on the first trackDao read and reused
     * after that.
     */
    private val _trackDao = lazy { TrackDao_Impl(this) }

    /**
     * Built only when xmlSettingsFileDao is first read, so opening the database never constructs
     * DAOs that go unused.
     */
    private val _xmlSettingsFileDao = lazy { XmlSettingsFileDao_Impl(this) }

    /**
     * SecurityDao_Impl works on the lock, lockout and lifecycle tables declared below; like the
     * others, it is created once on first access.
     */
    private val _securityDao = lazy { SecurityDao_Impl(this) }

    private val _historyDao = lazy { HistoryDao_Impl(this) }

    private val _vehicleDao = lazy { VehicleDao_Impl(this) }

    /**
     * Each remaining DAO follows the same rule: one instance per database object, created on first
     * access and never replaced.
     */
    private val _telemetryDao = lazy { TelemetryDao_Impl(this) }

    private val _remindersDao = lazy { RemindersDao_Impl(this) }

    private val _chartsDao = lazy { ChartsDao_Impl(this) }

    private val _geofencesDao = lazy { GeofencesDao_Impl(this) }

    private val _visionGalleryDao = lazy { VisionGalleryDao_Impl(this) }

    /**
     * The public DAO properties only unwrap the lazy holders. Calling .value triggers construction
     * on first access and returns the cached instance on every later call.
     */
    override val deviceDao: DeviceDao
        get() = _deviceDao.value

    override val trackDao: TrackDao
        get() = _trackDao.value

    override val xmlSettingsFileDao: XmlSettingsFileDao
        get() = _xmlSettingsFileDao.value

    override val securityDao: SecurityDao
        get() = _securityDao.value

    override val historyDao: HistoryDao
        get() = _historyDao.value

    override val vehicleDao: VehicleDao
        get() = _vehicleDao.value

    override val telemetryDao: TelemetryDao
        get() = _telemetryDao.value

    override val remindersDao: RemindersDao
        get() = _remindersDao.value

    override val chartsDao: ChartsDao
        get() = _chartsDao.value

    override val geofencesDao: GeofencesDao
        get() = _geofencesDao.value

    override val visionGalleryDao: VisionGalleryDao
        get() = _visionGalleryDao.value

    /**
     * Room calls this to get the object that creates, drops, validates and opens the schema. Every
     * schema change must be mirrored in each of its methods, or validation fails at open time.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // The delegate carries the schema version 15 and two identity hashes. The first hash must
        // equal the value written into room_master_table in createAllTables, because Room compares
        // the stored hash with this one when it opens an existing file.
        val _openDelegate = object : RoomOpenDelegate(15, "48e2d8611118f41907f0db6025594fbe", "51084efd735a9c6e1fcc3bbfe4dc0a1a") {
            // Runs on a database file that has no schema yet. Every statement uses IF NOT EXISTS,
            // so rerunning it over tables that are already present leaves them untouched instead
            // of failing.
            public override fun createAllTables(connection: SQLiteConnection) {
                // The index names and uniqueness flags created here must match the TableInfo.Index
                // entries in onValidateSchema exactly. Otherwise a freshly created database would
                // fail its own validation.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_device` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `shared` INTEGER NOT NULL, `position` INTEGER NOT NULL, `selected` INTEGER, `address` TEXT, `json` TEXT NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_device_name` ON `tbl_device` (`name`)")
                // A unique index on a nullable column lets any number of rows hold NULL but
                // forbids duplicates among non-null values. For example, two devices with selected
                // NULL can coexist, but two rows with selected 1 make the second insert fail.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_device_selected` ON `tbl_device` (`selected`)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_device_address` ON `tbl_device` (`address`)")
                // position is NOT NULL and unique, so every device row needs its own position
                // value. Writing a position that another row already holds violates this index.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_device_position` ON `tbl_device` (`position`)")
                // id is a nullable INTEGER declared as the primary key, which makes it an alias
                // for the SQLite rowid. Inserting NULL there lets SQLite assign the next rowid.
                // Validation expects notNull false for this column to match.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_xmlsettings_file` (`id` INTEGER, `device_id` INTEGER NOT NULL, `firmware` TEXT NOT NULL, `type` INTEGER NOT NULL, `hash` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // At most one file row may exist per (device_id, firmware, type) triple. A second
                // row for the same triple collides, and hash and path must each be unique across
                // all rows as well.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_xmlsettings_file_device_id_firmware_type` ON `tbl_xmlsettings_file` (`device_id`, `firmware`, `type`)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_xmlsettings_file_hash` ON `tbl_xmlsettings_file` (`hash`)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_xmlsettings_file_path` ON `tbl_xmlsettings_file` (`path`)")
                // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows. The extra
                // unique index on id is part of the expected schema, so validation requires it to
                // exist.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_slice` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `version` INTEGER NOT NULL)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_slice_id` ON `tbl_slice` (`id`)")
                // The unique index on device_id allows one slice row per device.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_slice_device_id` ON `tbl_slice` (`device_id`)")
                // Node rows record lat/lon as REAL and date, speed and speed_index as INTEGER.
                // slice_id is a plain INTEGER column with no foreign key, so SQLite does not check
                // that it refers to an existing slice.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_node` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `slice_id` INTEGER NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `date` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `speed_index` INTEGER NOT NULL)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_node_id` ON `tbl_node` (`id`)")
                // date is unique across the whole table, not per device or per slice. Two nodes
                // with the same date value cannot both be stored, whatever their device_id.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_node_date` ON `tbl_node` (`date`)")
                // A table whose only column, keep_alive, is also its primary key, so each
                // keep_alive value can appear once.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_lifecycle` (`keep_alive` INTEGER NOT NULL, PRIMARY KEY(`keep_alive`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_lock` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `hash` TEXT NOT NULL, `use_fingerprint` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // type and hash are each unique, so there is at most one lock row per type and no
                // two rows may share a hash. use_fingerprint gets a non-unique index instead.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_lock_type` ON `tbl_lock` (`type`)")
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_lock_hash` ON `tbl_lock` (`hash`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_tbl_lock_use_fingerprint` ON `tbl_lock` (`use_fingerprint`)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_lockout` (`id` INTEGER NOT NULL, `failed_attempt_count` INTEGER NOT NULL, `last_attempt_time` INTEGER NOT NULL, `scope` INTEGER NOT NULL, `input_type` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The composite unique index keeps one row per (scope, input_type) pair. For
                // example, scope 1 with input_type 2 can exist once, while scope 1 with input_type
                // 3 is a separate row.
                connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_lockout_scope_input_type` ON `tbl_lockout` (`scope`, `input_type`)")
                // group is backquoted because GROUP is an SQL keyword. This table has no secondary
                // indexes, and only deeplink and vision_url accept NULL.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `device_id` INTEGER NOT NULL, `group` INTEGER NOT NULL, `type` INTEGER NOT NULL, `error_id` INTEGER NOT NULL, `source_id` INTEGER NOT NULL, `date` INTEGER NOT NULL, `deeplink` TEXT, `vision_url` TEXT)")
                // Vehicle and telemetry rows are keyed by device_id alone, so each table holds at
                // most one row per device.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_vehicle` (`device_id` INTEGER NOT NULL, `hash` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`device_id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_telemetry` (`device_id` INTEGER NOT NULL, `visible` TEXT NOT NULL, `hidden` TEXT NOT NULL, PRIMARY KEY(`device_id`))")
                // The primary key is the pair (device_id, reminder_id), in that order. The same
                // reminder_id may therefore appear under different devices. All date, mileage and
                // motor-hour columns are NOT NULL, so every row must supply a value for each.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_reminders` (`reminder_id` TEXT NOT NULL, `device_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `comment` TEXT NOT NULL, `start_date` INTEGER NOT NULL, `target_date` INTEGER NOT NULL, `early_reminder_date` INTEGER NOT NULL, `start_mileage` INTEGER NOT NULL, `target_mileage` INTEGER NOT NULL, `early_reminder_mileage` INTEGER NOT NULL, `start_motor_hours` INTEGER NOT NULL, `target_motor_hours` INTEGER NOT NULL, `early_reminder_motor_hours` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `archived_at` INTEGER NOT NULL, `finished_at` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, PRIMARY KEY(`device_id`, `reminder_id`))")
                // begin_date alone is the primary key, and device_id is not part of it. Two rows
                // with equal begin_date cannot coexist, even when their device_id values differ.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_battery_chart` (`device_id` INTEGER NOT NULL, `critical_value` REAL, `begin_date` INTEGER NOT NULL, `end_date` INTEGER NOT NULL, `battery_value` REAL NOT NULL, PRIMARY KEY(`begin_date`))")
                // The key is (geofence_id, device_id), and hash is the only nullable column.
                // latitude and longitude are REAL, and radius and enabled are INTEGER.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_geofences` (`geofence_id` TEXT NOT NULL, `device_id` INTEGER NOT NULL, `hash` TEXT, `title` TEXT NOT NULL, `color` TEXT NOT NULL, `geometry` TEXT NOT NULL, `radius` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, PRIMARY KEY(`geofence_id`, `device_id`))")
                // url is the primary key of the gallery table, so storing an item whose url
                // already exists conflicts with the existing row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_vision_gallery` (`vision_id` INTEGER NOT NULL, `preview_url` TEXT NOT NULL, `url` TEXT NOT NULL, `type` TEXT NOT NULL, `ts` INTEGER NOT NULL, PRIMARY KEY(`url`))")
                // Room keeps its schema identity in room_master_table. INSERT OR REPLACE on the
                // fixed id 42 keeps a single row, and each run overwrites its hash instead of
                // adding another row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '48e2d8611118f41907f0db6025594fbe')")
            }

            // Drops each entity table for a destructive rebuild. SQLite removes a table's indexes
            // along with it. room_master_table is not dropped here, so the following
            // createAllTables overwrites its row instead.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `tbl_device`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_xmlsettings_file`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_slice`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_node`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_lifecycle`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_lock`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_lockout`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_event`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_vehicle`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_telemetry`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_reminders`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_battery_chart`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_geofences`")
                connection.execSQL("DROP TABLE IF EXISTS `tbl_vision_gallery`")
            }

            // Runs on every open, after creation or migration. Invalidation tracking must be set
            // up on the connection before DAO queries can notify observers of table changes.
            public override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            // Removes FTS synchronization triggers before any migration runs. This schema declares
            // no FTS tables, since the shadow-table map below is empty.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // Builds the expected TableInfo for each table in turn and compares it with what the
            // database actually holds. The first mismatch returns immediately with an
            // Expected/Found report, so later tables are not checked until that one is fixed.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // Columns are keyed by name, and TableInfo equality compares them by name. Map
                // insertion order therefore does not matter, but each key must equal the column
                // name passed to TableInfo.Column.
                val _columnsTblDevice: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // The Column arguments are name, type, notNull, primary key position, default
                // value and origin. Position 0 means the column is not part of the primary key,
                // and 1 upward gives its place in the key.
                _columnsTblDevice.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblDevice.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblDevice.put("shared", TableInfo.Column("shared", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblDevice.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // notNull false here matches the nullable selected column in the CREATE statement.
                // Flipping either side alone would make an otherwise correct database fail
                // validation.
                _columnsTblDevice.put("selected", TableInfo.Column("selected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblDevice.put("address", TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblDevice.put("json", TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // An empty foreign-key set asserts the table has none. A foreign key added by SQL
                // but not declared here counts as a mismatch.
                val _foreignKeysTblDevice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblDevice: MutableSet<TableInfo.Index> = mutableSetOf()
                // Each Index lists its name, uniqueness, columns and sort orders. The name and
                // flags must match the CREATE INDEX statements one for one.
                _indicesTblDevice.add(TableInfo.Index("index_tbl_device_name", false, listOf("name"), listOf("ASC")))
                _indicesTblDevice.add(TableInfo.Index("index_tbl_device_selected", true, listOf("selected"), listOf("ASC")))
                _indicesTblDevice.add(TableInfo.Index("index_tbl_device_address", true, listOf("address"), listOf("ASC")))
                _indicesTblDevice.add(TableInfo.Index("index_tbl_device_position", true, listOf("position"), listOf("ASC")))
                // The expected description is assembled from the three collections above and
                // compared with the live schema read on the next line.
                val _infoTblDevice: TableInfo = TableInfo("tbl_device", _columnsTblDevice, _foreignKeysTblDevice, _indicesTblDevice)
                // read inspects the live table through the connection and returns its columns,
                // foreign keys and indexes. A table that does not exist yields no columns, so the
                // comparison below fails.
                val _existingTblDevice: TableInfo = read(connection, "tbl_device")
                // Any difference in columns, keys or indexes produces a failed ValidationResult.
                // Room then reports the open as a failed migration rather than handing out the
                // database.
                if (!_infoTblDevice.equals(_existingTblDevice)) {
                    // The message names the table and its entity class, then prints both
                    // descriptions. trimMargin strips everything up to each leading pipe.
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_device(ru.bravania.sdk.device.data.db.DeviceEntity).
                        | Expected:
                        |${_infoTblDevice}
                        | Found:
                        |${_existingTblDevice}
                        """.trimMargin())
                }
                // Expected shape of tbl_xmlsettings_file: six columns, no foreign keys, three
                // unique indexes.
                val _columnsTblXmlsettingsFile: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // id is the sole primary key column (position 1) but notNull is false, matching
                // the nullable INTEGER key in the CREATE statement.
                _columnsTblXmlsettingsFile.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblXmlsettingsFile.put("device_id", TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblXmlsettingsFile.put("firmware", TableInfo.Column("firmware", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblXmlsettingsFile.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblXmlsettingsFile.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblXmlsettingsFile.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblXmlsettingsFile: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblXmlsettingsFile: MutableSet<TableInfo.Index> = mutableSetOf()
                // Composite index columns are listed in index order with one ASC entry each.
                // Reordering device_id, firmware and type would no longer match the CREATE INDEX
                // statement.
                _indicesTblXmlsettingsFile.add(TableInfo.Index("index_tbl_xmlsettings_file_device_id_firmware_type", true, listOf("device_id", "firmware", "type"), listOf("ASC", "ASC", "ASC")))
                _indicesTblXmlsettingsFile.add(TableInfo.Index("index_tbl_xmlsettings_file_hash", true, listOf("hash"), listOf("ASC")))
                _indicesTblXmlsettingsFile.add(TableInfo.Index("index_tbl_xmlsettings_file_path", true, listOf("path"), listOf("ASC")))
                val _infoTblXmlsettingsFile: TableInfo = TableInfo("tbl_xmlsettings_file", _columnsTblXmlsettingsFile, _foreignKeysTblXmlsettingsFile, _indicesTblXmlsettingsFile)
                val _existingTblXmlsettingsFile: TableInfo = read(connection, "tbl_xmlsettings_file")
                if (!_infoTblXmlsettingsFile.equals(_existingTblXmlsettingsFile)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_xmlsettings_file(ru.bravania.sdk.xmlsettings.data.db.XmlSettingsFileEntity).
                        | Expected:
                        |${_infoTblXmlsettingsFile}
                        | Found:
                        |${_existingTblXmlsettingsFile}
                        """.trimMargin())
                }
                // Slice validation expects both the AUTOINCREMENT primary key and the separate
                // unique index on id.
                val _columnsTblSlice: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblSlice.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblSlice.put("device_id", TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblSlice.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblSlice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblSlice: MutableSet<TableInfo.Index> = mutableSetOf()
                // The unique index on id must be present in the live schema, even though id is
                // already the primary key.
                _indicesTblSlice.add(TableInfo.Index("index_tbl_slice_id", true, listOf("id"), listOf("ASC")))
                _indicesTblSlice.add(TableInfo.Index("index_tbl_slice_device_id", true, listOf("device_id"), listOf("ASC")))
                val _infoTblSlice: TableInfo = TableInfo("tbl_slice", _columnsTblSlice, _foreignKeysTblSlice, _indicesTblSlice)
                val _existingTblSlice: TableInfo = read(connection, "tbl_slice")
                if (!_infoTblSlice.equals(_existingTblSlice)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_slice(ru.bravania.sdk.tracksupport.data.db.SliceEntity).
                        | Expected:
                        |${_infoTblSlice}
                        | Found:
                        |${_existingTblSlice}
                        """.trimMargin())
                }
                // Node rows carry eight NOT NULL columns, with id at primary key position 1.
                val _columnsTblNode: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblNode.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblNode.put("device_id", TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblNode.put("slice_id", TableInfo.Column("slice_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblNode.put("lat", TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblNode.put("lon", TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblNode.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblNode.put("speed", TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblNode.put("speed_index", TableInfo.Column("speed_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblNode: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblNode: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesTblNode.add(TableInfo.Index("index_tbl_node_id", true, listOf("id"), listOf("ASC")))
                // A non-unique date index in the database would not equal this entry, because the
                // unique flag takes part in the comparison.
                _indicesTblNode.add(TableInfo.Index("index_tbl_node_date", true, listOf("date"), listOf("ASC")))
                val _infoTblNode: TableInfo = TableInfo("tbl_node", _columnsTblNode, _foreignKeysTblNode, _indicesTblNode)
                val _existingTblNode: TableInfo = read(connection, "tbl_node")
                if (!_infoTblNode.equals(_existingTblNode)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_node(ru.bravania.sdk.tracksupport.data.db.NodeEntity).
                        | Expected:
                        |${_infoTblNode}
                        | Found:
                        |${_existingTblNode}
                        """.trimMargin())
                }
                // The lifecycle table has one column, which is the whole primary key, and no
                // indexes.
                val _columnsTblLifecycle: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblLifecycle.put("keep_alive", TableInfo.Column("keep_alive", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblLifecycle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblLifecycle: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTblLifecycle: TableInfo = TableInfo("tbl_lifecycle", _columnsTblLifecycle, _foreignKeysTblLifecycle, _indicesTblLifecycle)
                val _existingTblLifecycle: TableInfo = read(connection, "tbl_lifecycle")
                if (!_infoTblLifecycle.equals(_existingTblLifecycle)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_lifecycle(ru.bravania.sdk.security.data.db.LifecycleEntity).
                        | Expected:
                        |${_infoTblLifecycle}
                        | Found:
                        |${_existingTblLifecycle}
                        """.trimMargin())
                }
                // The lock table expects two unique indexes and one non-unique index.
                val _columnsTblLock: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblLock.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblLock.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblLock.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblLock.put("use_fingerprint", TableInfo.Column("use_fingerprint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblLock: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblLock: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesTblLock.add(TableInfo.Index("index_tbl_lock_type", true, listOf("type"), listOf("ASC")))
                _indicesTblLock.add(TableInfo.Index("index_tbl_lock_hash", true, listOf("hash"), listOf("ASC")))
                // false marks this index as non-unique, matching the plain CREATE INDEX on
                // use_fingerprint.
                _indicesTblLock.add(TableInfo.Index("index_tbl_lock_use_fingerprint", false, listOf("use_fingerprint"), listOf("ASC")))
                val _infoTblLock: TableInfo = TableInfo("tbl_lock", _columnsTblLock, _foreignKeysTblLock, _indicesTblLock)
                val _existingTblLock: TableInfo = read(connection, "tbl_lock")
                if (!_infoTblLock.equals(_existingTblLock)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_lock(ru.bravania.sdk.security.data.db.LockEntity).
                        | Expected:
                        |${_infoTblLock}
                        | Found:
                        |${_existingTblLock}
                        """.trimMargin())
                }
                // Lockout validation expects id as the key and one composite unique index over
                // scope and input_type.
                val _columnsTblLockout: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblLockout.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblLockout.put("failed_attempt_count", TableInfo.Column("failed_attempt_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblLockout.put("last_attempt_time", TableInfo.Column("last_attempt_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblLockout.put("scope", TableInfo.Column("scope", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblLockout.put("input_type", TableInfo.Column("input_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblLockout: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblLockout: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesTblLockout.add(TableInfo.Index("index_tbl_lockout_scope_input_type", true, listOf("scope", "input_type"), listOf("ASC", "ASC")))
                val _infoTblLockout: TableInfo = TableInfo("tbl_lockout", _columnsTblLockout, _foreignKeysTblLockout, _indicesTblLockout)
                val _existingTblLockout: TableInfo = read(connection, "tbl_lockout")
                if (!_infoTblLockout.equals(_existingTblLockout)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_lockout(ru.bravania.sdk.security.data.db.LockoutEntity).
                        | Expected:
                        |${_infoTblLockout}
                        | Found:
                        |${_existingTblLockout}
                        """.trimMargin())
                }
                // The event table has no indexes. Its two nullable TEXT columns must stay notNull
                // false here.
                val _columnsTblEvent: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblEvent.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblEvent.put("device_id", TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblEvent.put("group", TableInfo.Column("group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblEvent.put("type", TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblEvent.put("error_id", TableInfo.Column("error_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblEvent.put("source_id", TableInfo.Column("source_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblEvent.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblEvent.put("deeplink", TableInfo.Column("deeplink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblEvent.put("vision_url", TableInfo.Column("vision_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblEvent: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblEvent: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTblEvent: TableInfo = TableInfo("tbl_event", _columnsTblEvent, _foreignKeysTblEvent, _indicesTblEvent)
                val _existingTblEvent: TableInfo = read(connection, "tbl_event")
                if (!_infoTblEvent.equals(_existingTblEvent)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_event(ru.bravania.sdk.history.data.db.EventEntity).
                        | Expected:
                        |${_infoTblEvent}
                        | Found:
                        |${_existingTblEvent}
                        """.trimMargin())
                }
                // device_id alone is the primary key of tbl_vehicle, so its position is 1.
                val _columnsTblVehicle: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblVehicle.put("device_id", TableInfo.Column("device_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblVehicle.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblVehicle.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblVehicle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblVehicle: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTblVehicle: TableInfo = TableInfo("tbl_vehicle", _columnsTblVehicle, _foreignKeysTblVehicle, _indicesTblVehicle)
                val _existingTblVehicle: TableInfo = read(connection, "tbl_vehicle")
                if (!_infoTblVehicle.equals(_existingTblVehicle)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_vehicle(ru.bravania.sdk.vehicles.data.db.VehicleEntity).
                        | Expected:
                        |${_infoTblVehicle}
                        | Found:
                        |${_existingTblVehicle}
                        """.trimMargin())
                }
                // The telemetry table stores visible and hidden as NOT NULL TEXT, keyed by
                // device_id.
                val _columnsTblTelemetry: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblTelemetry.put("device_id", TableInfo.Column("device_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblTelemetry.put("visible", TableInfo.Column("visible", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblTelemetry.put("hidden", TableInfo.Column("hidden", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblTelemetry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblTelemetry: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTblTelemetry: TableInfo = TableInfo("tbl_telemetry", _columnsTblTelemetry, _foreignKeysTblTelemetry, _indicesTblTelemetry)
                val _existingTblTelemetry: TableInfo = read(connection, "tbl_telemetry")
                if (!_infoTblTelemetry.equals(_existingTblTelemetry)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_telemetry(ru.bravania.sdk.telemetry.data.db.TelemetryEntity).
                        | Expected:
                        |${_infoTblTelemetry}
                        | Found:
                        |${_existingTblTelemetry}
                        """.trimMargin())
                }
                // Seventeen columns; only the two key columns have non-zero positions.
                val _columnsTblReminders: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // reminder_id is inserted first but has key position 2, because the CREATE
                // statement declares PRIMARY KEY(device_id, reminder_id). Positions follow key
                // order, not map order.
                _columnsTblReminders.put("reminder_id", TableInfo.Column("reminder_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("device_id", TableInfo.Column("device_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("comment", TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("start_date", TableInfo.Column("start_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("target_date", TableInfo.Column("target_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("early_reminder_date", TableInfo.Column("early_reminder_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("start_mileage", TableInfo.Column("start_mileage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("target_mileage", TableInfo.Column("target_mileage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("early_reminder_mileage", TableInfo.Column("early_reminder_mileage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("start_motor_hours", TableInfo.Column("start_motor_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("target_motor_hours", TableInfo.Column("target_motor_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("early_reminder_motor_hours", TableInfo.Column("early_reminder_motor_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("archived_at", TableInfo.Column("archived_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("finished_at", TableInfo.Column("finished_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblReminders.put("is_read", TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblReminders: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblReminders: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTblReminders: TableInfo = TableInfo("tbl_reminders", _columnsTblReminders, _foreignKeysTblReminders, _indicesTblReminders)
                val _existingTblReminders: TableInfo = read(connection, "tbl_reminders")
                if (!_infoTblReminders.equals(_existingTblReminders)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_reminders(ru.bravania.sdk.reminders.data.db.ReminderEntity).
                        | Expected:
                        |${_infoTblReminders}
                        | Found:
                        |${_existingTblReminders}
                        """.trimMargin())
                }
                // Battery chart validation: device_id has position 0 because it is outside the
                // key.
                val _columnsTblBatteryChart: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblBatteryChart.put("device_id", TableInfo.Column("device_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblBatteryChart.put("critical_value", TableInfo.Column("critical_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // begin_date is the single-column primary key, so its position is 1.
                // critical_value is the only nullable column.
                _columnsTblBatteryChart.put("begin_date", TableInfo.Column("begin_date", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblBatteryChart.put("end_date", TableInfo.Column("end_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblBatteryChart.put("battery_value", TableInfo.Column("battery_value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblBatteryChart: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblBatteryChart: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTblBatteryChart: TableInfo = TableInfo("tbl_battery_chart", _columnsTblBatteryChart, _foreignKeysTblBatteryChart, _indicesTblBatteryChart)
                val _existingTblBatteryChart: TableInfo = read(connection, "tbl_battery_chart")
                if (!_infoTblBatteryChart.equals(_existingTblBatteryChart)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_battery_chart(ru.bravania.sdk.charts.data.db.BatteryChartEntity).
                        | Expected:
                        |${_infoTblBatteryChart}
                        | Found:
                        |${_existingTblBatteryChart}
                        """.trimMargin())
                }
                // Geofence validation: the key order here is the reverse of the reminders table.
                val _columnsTblGeofences: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblGeofences.put("geofence_id", TableInfo.Column("geofence_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                // device_id is position 2 because PRIMARY KEY(geofence_id, device_id) lists
                // geofence_id first.
                _columnsTblGeofences.put("device_id", TableInfo.Column("device_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblGeofences.put("hash", TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblGeofences.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblGeofences.put("color", TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblGeofences.put("geometry", TableInfo.Column("geometry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblGeofences.put("radius", TableInfo.Column("radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblGeofences.put("enabled", TableInfo.Column("enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblGeofences.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblGeofences.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblGeofences: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblGeofences: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTblGeofences: TableInfo = TableInfo("tbl_geofences", _columnsTblGeofences, _foreignKeysTblGeofences, _indicesTblGeofences)
                val _existingTblGeofences: TableInfo = read(connection, "tbl_geofences")
                if (!_infoTblGeofences.equals(_existingTblGeofences)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_geofences(ru.bravania.sdk.geofences.data.db.GeofenceEntity).
                        | Expected:
                        |${_infoTblGeofences}
                        | Found:
                        |${_existingTblGeofences}
                        """.trimMargin())
                }
                // vision_id is NOT NULL but outside the key; url holds position 1.
                val _columnsTblVisionGallery: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTblVisionGallery.put("vision_id", TableInfo.Column("vision_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblVisionGallery.put("preview_url", TableInfo.Column("preview_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // url is the whole primary key, matching PRIMARY KEY(url) in the CREATE statement.
                _columnsTblVisionGallery.put("url", TableInfo.Column("url", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblVisionGallery.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTblVisionGallery.put("ts", TableInfo.Column("ts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTblVisionGallery: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTblVisionGallery: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTblVisionGallery: TableInfo = TableInfo("tbl_vision_gallery", _columnsTblVisionGallery, _foreignKeysTblVisionGallery, _indicesTblVisionGallery)
                val _existingTblVisionGallery: TableInfo = read(connection, "tbl_vision_gallery")
                if (!_infoTblVisionGallery.equals(_existingTblVisionGallery)) {
                    return RoomOpenDelegate.ValidationResult(false, """
                        |tbl_vision_gallery(ru.bravania.sdk.vision.data.db.VisionGalleryEntity).
                        | Expected:
                        |${_infoTblVisionGallery}
                        | Found:
                        |${_existingTblVisionGallery}
                        """.trimMargin())
                }
                // This is reached only when all fourteen tables matched. The null message signals
                // success.
                return RoomOpenDelegate.ValidationResult(true, null)
            }

            // No extra work runs after the tables are created; seeding would go here.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Nothing runs after migrations. onValidateSchema still checks the migrated result on
            // open.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }
        }
        // Room uses this delegate for every open that follows.
        return _openDelegate
    }

    /**
     * Names the tables whose changes DAO observers can be notified about. A table missing from
     * this list would never trigger invalidation for its queries.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // An empty shadow-table map, since no FTS tables are declared.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        // An empty view map, so no database views depend on these tables.
        val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
        // The list matches the fourteen tables of createAllTables, in the same order.
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "tbl_device",
            "tbl_xmlsettings_file",
            "tbl_slice",
            "tbl_node",
            "tbl_lifecycle",
            "tbl_lock",
            "tbl_lockout",
            "tbl_event",
            "tbl_vehicle",
            "tbl_telemetry",
            "tbl_reminders",
            "tbl_battery_chart",
            "tbl_geofences",
            "tbl_vision_gallery"
        )
    }

    /**
     * Deletes every row from the listed tables while keeping the tables, their indexes and
     * room_master_table.
     */
    public override fun clearAllTables() {
        // false tells performClear the schema has no foreign keys, which agrees with the empty
        // foreign-key sets in onValidateSchema. Adding a table means extending this list too.
        super.performClear(false, "tbl_device", "tbl_xmlsettings_file", "tbl_slice", "tbl_node", "tbl_lifecycle", "tbl_lock", "tbl_lockout", "tbl_event", "tbl_vehicle", "tbl_telemetry", "tbl_reminders", "tbl_battery_chart", "tbl_geofences", "tbl_vision_gallery")
    }

    /**
     * Maps each DAO interface to the converter classes its implementation declares. Room uses this
     * map to check that the converters a DAO depends on are supplied.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        _typeConvertersMap.put(DeviceDao::class, DeviceDao_Impl.requiredConverters)
        // Some implementations expose a requiredConverters property and others a
        // getRequiredConverters function. Either way the result is the list stored for that DAO.
        _typeConvertersMap.put(TrackDao::class, TrackDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(XmlSettingsFileDao::class, XmlSettingsFileDao_Impl.requiredConverters)
        _typeConvertersMap.put(SecurityDao::class, SecurityDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(HistoryDao::class, HistoryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(VehicleDao::class, VehicleDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TelemetryDao::class, TelemetryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RemindersDao::class, RemindersDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ChartsDao::class, ChartsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(GeofencesDao::class, GeofencesDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(VisionGalleryDao::class, VisionGalleryDao_Impl.getRequiredConverters())
        return _typeConvertersMap
    }

    /**
     * Returns an empty set, so no auto-migration spec classes are required.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so no automatic migrations are contributed from here.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }
}
