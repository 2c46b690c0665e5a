/*
 * Implements HistoryDao against a RoomDatabase by preparing SQL statements by hand, binding
 * arguments and turning rows into EventEntity. Group values pass through EventGroupConverter and
 * dates through SdkConverters in both directions, using one instance of each shared by all
 * methods. RxRoom wraps reads and writes into a Single or Completable that runs the statement on a
 * database connection, while vacuumDb runs at once on the calling thread. Each method prepares its
 * statement inside the connection block and closes it in a finally, so a failed bind or conversion
 * does not leave it open.
 */
package ru.bravania.sdk.history.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Single
import ru.bravania.sdk.db.SdkConverters
import ru.bravania.sdk.history.domain.model.EventGroup
import java.util.Date
import kotlin.reflect.KClass

@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "UNNECESSARY_NOT_NULL_ASSERTION",
    "KotlinRedundantDiagnosticSuppress"
)
internal class HistoryDao_Impl(
    __db: RoomDatabase,
) : HistoryDao {

    private val __db: RoomDatabase

    private val __insertAdapterOfEventEntity: EntityInsertAdapter<EventEntity>

    private val __eventGroupConverter: EventGroupConverter = EventGroupConverter()

    private val __sdkConverters: SdkConverters = SdkConverters()

    init {
        this.__db = __db
        // The adapter holds the INSERT OR REPLACE text and the binding of one entity, and
        // insertAndReturnIdsList runs it for each entity in a batch.
        this.__insertAdapterOfEventEntity = object : EntityInsertAdapter<EventEntity>() {
            override fun createQuery(): String = "INSERT OR REPLACE INTO `tbl_event` (`id`,`device_id`,`group`,`type`,`error_id`,`source_id`,`date`,`deeplink`,`vision_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: EventEntity) {
                // Binding id into nullif(?, 0) turns the default id of 0 into NULL, so SQLite
                // assigns a new rowid, while a non-zero id replaces the existing row with that
                // key.
                statement.bindLong(1, entity.id.toLong())
                statement.bindLong(2, entity.deviceId)
                // Parameter order must match the column list in createQuery: index 3 is the group
                // code, so ALARM binds 3.
                val _tmp: Int = __eventGroupConverter.toDbValue(entity.group)
                statement.bindLong(3, _tmp.toLong())
                statement.bindLong(4, entity.type.toLong())
                statement.bindLong(5, entity.errorId.toLong())
                statement.bindLong(6, entity.sourceId.toLong())
                val _tmpDate: Long = __sdkConverters.dateToTimestamp(entity.date)
                statement.bindLong(7, _tmpDate)
                val _tmpDeeplink: String? = entity.deeplink
                // Nullable text columns get an explicit NULL binding when the property is null.
                if (_tmpDeeplink == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpDeeplink)
                }
                val _tmpVisionUrl: String? = entity.visionUrl
                if (_tmpVisionUrl == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpVisionUrl)
                }
            }
        }
    }

    override fun insertOrReplace(entities: Collection<EventEntity>): Single<List<Long>> {
        // The arguments mark the work as a write run inside a transaction, so a failure partway
        // through a batch does not keep the earlier rows.
        return RxRoom.createSingle(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfEventEntity.insertAndReturnIdsList(_connection, entities)
        }
    }

    override fun findEvents(
        deviceId: Long,
        from: Date,
        to: Date,
        groups: Collection<EventGroup>,
    ): Single<List<EventEntity>> {
        // The IN list gets one placeholder per requested group, so for two groups the SQL ends
        // with in(?,?) ORDER BY date DESC and the groups take parameters 4 and 5.
        val _sql: String = buildString {
            append("SELECT * FROM tbl_event WHERE device_id = ")
            append("?")
            append(" AND date BETWEEN ")
            append("?")
            append(" AND ")
            append("?")
            append(" AND `group` in(")
            val _inputSize: Int = groups.size
            appendPlaceholders(this, _inputSize)
            append(")")
            append(" ORDER BY date DESC")
        }
        // This read runs as read-only and without a transaction.
        return RxRoom.createSingle(__db, true, false) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Parameters 1 to 3 are the device and the two date bounds converted by
                // SdkConverters; the groups follow from 4 in the collection's iteration order.
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, deviceId)
                _argIndex = 2
                val _tmpFrom: Long = __sdkConverters.dateToTimestamp(from)
                _stmt.bindLong(_argIndex, _tmpFrom)
                _argIndex = 3
                val _tmpTo: Long = __sdkConverters.dateToTimestamp(to)
                _stmt.bindLong(_argIndex, _tmpTo)
                _argIndex = 4
                for (_item: EventGroup in groups) {
                    val _tmp: Int = __eventGroupConverter.toDbValue(_item)
                    _stmt.bindLong(_argIndex, _tmp.toLong())
                    _argIndex++
                }
                // Columns are looked up by name once before the loop, and a missing column throws
                // instead of reading the wrong position.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDeviceId: Int = getColumnIndexOrThrow(_stmt, "device_id")
                val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfErrorId: Int = getColumnIndexOrThrow(_stmt, "error_id")
                val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt, "source_id")
                val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfDeeplink: Int = getColumnIndexOrThrow(_stmt, "deeplink")
                val _columnIndexOfVisionUrl: Int = getColumnIndexOrThrow(_stmt, "vision_url")
                val _result: MutableList<EventEntity> = mutableListOf()
                // Each step moves to the next row and returns false after the last, so a query
                // with no match yields an empty list.
                while (_stmt.step()) {
                    val _item_1: EventEntity
                    val _tmpId: Int
                    // id, type, error and source are read as Long and narrowed with toInt, which
                    // keeps only the low 32 bits.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpDeviceId: Long
                    _tmpDeviceId = _stmt.getLong(_columnIndexOfDeviceId)
                    val _tmpGroup: EventGroup
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfGroup).toInt()
                    // A stored group code outside the known set makes fromDbValue throw, which
                    // errors the whole Single rather than skipping the row.
                    _tmpGroup = __eventGroupConverter.fromDbValue(_tmp_1)
                    val _tmpType: Int
                    _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
                    val _tmpErrorId: Int
                    _tmpErrorId = _stmt.getLong(_columnIndexOfErrorId).toInt()
                    val _tmpSourceId: Int
                    _tmpSourceId = _stmt.getLong(_columnIndexOfSourceId).toInt()
                    val _tmpDate_1: Date
                    val _tmp_2: Long
                    _tmp_2 = _stmt.getLong(_columnIndexOfDate)
                    _tmpDate_1 = __sdkConverters.fromTimestamp(_tmp_2)
                    val _tmpDeeplink: String?
                    if (_stmt.isNull(_columnIndexOfDeeplink)) {
                        _tmpDeeplink = null
                    } else {
                        _tmpDeeplink = _stmt.getText(_columnIndexOfDeeplink)
                    }
                    val _tmpVisionUrl: String?
                    if (_stmt.isNull(_columnIndexOfVisionUrl)) {
                        _tmpVisionUrl = null
                    } else {
                        _tmpVisionUrl = _stmt.getText(_columnIndexOfVisionUrl)
                    }
                    _item_1 = EventEntity(_tmpId, _tmpDeviceId, _tmpGroup, _tmpType, _tmpErrorId, _tmpSourceId, _tmpDate_1, _tmpDeeplink, _tmpVisionUrl)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun delete(
        deviceId: Long,
        from: Date,
        to: Date,
    ): Completable {
        // Like insertOrReplace, the delete runs as a write inside a transaction.
        return RxRoom.createCompletable(__db, false, true) { _connection: SQLiteConnection ->
            val _sql: String = "DELETE FROM tbl_event WHERE device_id = ? AND date BETWEEN ? AND ?"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, deviceId)
                _argIndex = 2
                val _tmpFrom: Long = __sdkConverters.dateToTimestamp(from)
                _stmt.bindLong(_argIndex, _tmpFrom)
                _argIndex = 3
                val _tmpTo: Long = __sdkConverters.dateToTimestamp(to)
                _stmt.bindLong(_argIndex, _tmpTo)
                // One step executes the DELETE; no rows are read and the number of deleted rows is
                // not reported.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun deleteAll(): Completable {
        // Without a WHERE clause every event of every device is removed.
        return RxRoom.createCompletable(__db, false, true) { _connection: SQLiteConnection ->
            val _sql: String = "DELETE FROM tbl_event"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    override fun vacuumDb(query: SupportSQLiteQuery): Int {
        // The support query is copied into Room's own raw query form so its SQL text and bindings
        // can be applied to a SQLiteStatement.
        val _internalQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _internalQuery.sql
        // performBlocking returns only after the statement has run, so calling this on the main
        // thread blocks it.
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _internalQuery.getBindingFunction().invoke(_stmt)
                val _result: Int
                // The result is the first column of the first row as an Int, or 0 when the
                // statement returns no row.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * No converters need to be supplied from outside, because both are created directly in the
         * fields of this class.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
