package ru.bravania.sdk.auth.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class AuthDatabase_Impl : AuthDatabase() {
  private val _authDao: Lazy<AuthDao> = lazy {
    AuthDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "ff5bbaacdb2264a71c70905d662f2a4b", "8dc5194f1c733c6be7657b2031cc88c0") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tbl_auth` (`id` INTEGER, `slid_user_token` TEXT NOT NULL, `slid_user_id` INTEGER NOT NULL, `slid_auth_contact_id` INTEGER, `slnet_user_id` INTEGER NOT NULL, `slid_user_has_email` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_auth_slid_user_token` ON `tbl_auth` (`slid_user_token`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_auth_slid_user_id` ON `tbl_auth` (`slid_user_id`)")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_auth_slnet_user_id` ON `tbl_auth` (`slnet_user_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff5bbaacdb2264a71c70905d662f2a4b')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `tbl_auth`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTblAuth: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTblAuth.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblAuth.put("slid_user_token", TableInfo.Column("slid_user_token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblAuth.put("slid_user_id", TableInfo.Column("slid_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblAuth.put("slid_auth_contact_id", TableInfo.Column("slid_auth_contact_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblAuth.put("slnet_user_id", TableInfo.Column("slnet_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTblAuth.put("slid_user_has_email", TableInfo.Column("slid_user_has_email", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTblAuth: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTblAuth: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTblAuth.add(TableInfo.Index("index_tbl_auth_slid_user_token", true, listOf("slid_user_token"), listOf("ASC")))
        _indicesTblAuth.add(TableInfo.Index("index_tbl_auth_slid_user_id", true, listOf("slid_user_id"), listOf("ASC")))
        _indicesTblAuth.add(TableInfo.Index("index_tbl_auth_slnet_user_id", true, listOf("slnet_user_id"), listOf("ASC")))
        val _infoTblAuth: TableInfo = TableInfo("tbl_auth", _columnsTblAuth, _foreignKeysTblAuth, _indicesTblAuth)
        val _existingTblAuth: TableInfo = read(connection, "tbl_auth")
        if (!_infoTblAuth.equals(_existingTblAuth)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tbl_auth(ru.bravania.sdk.auth.data.db.AuthEntity).
              | Expected:
              |""".trimMargin() + _infoTblAuth + """
              |
              | Found:
              |""".trimMargin() + _existingTblAuth)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_auth")
  }

  public override fun clearAllTables() {
    super.performClear(false, "tbl_auth")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    _typeConvertersMap.put(AuthDao::class, AuthDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override val authDao: AuthDao
    get() = _authDao.value
}
