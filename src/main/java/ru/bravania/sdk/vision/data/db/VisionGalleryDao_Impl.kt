/*
 * Implements the gallery DAO against a RoomDatabase by building SQL and binding arguments on a
 * SQLiteConnection. Writes go through RxRoom.createCompletable, which is not read-only and runs in
 * a transaction. The three lookups go through RxRoom.createSingle, which is read-only and uses no
 * transaction. The raw query runs on the calling thread through performBlocking. Every read turns
 * rows into VisionGalleryEntity the same way, using one shared converter for the type text, and
 * every prepared statement is closed in a finally block, even when binding or reading throws.
 */
package ru.bravania.sdk.vision.data.db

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

import kotlin.reflect.KClass

@Suppress("ktlint:standard:property-naming", "ktlint:standard:max-line-length", "KotlinRedundantDiagnosticSuppress", "SpellCheckingInspection")
internal class VisionGalleryDao_Impl(
    __db: RoomDatabase,
) : VisionGalleryDao {
    private val __db: RoomDatabase

    /**
     * A single instance serves both the insert binding and the row reading in every query, so
     * writes and reads use the same text for each type.
     */
    private val __visionGalleryItemTypeConverter: VisionGalleryItemTypeConverter

    /**
     * Built once in init and reused by every insertGalleryItems call.
     */
    private val __insertAdapterOfVisionGalleryEntity: EntityInsertAdapter<VisionGalleryEntity>

    init {
        this.__db = __db
        this.__visionGalleryItemTypeConverter = VisionGalleryItemTypeConverter()
        this.__insertAdapterOfVisionGalleryEntity = object : EntityInsertAdapter<VisionGalleryEntity>() {
            // The column order in this statement sets the bind indexes 1 to 5 used below. OR
            // REPLACE carries out the REPLACE conflict rule declared on the interface.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tbl_vision_gallery` (`vision_id`,`preview_url`,`url`,`type`,`ts`) VALUES (?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: VisionGalleryEntity,
            ) {
                statement.bindLong(1, entity.visionId)
                statement.bindText(2, entity.previewUrl)
                statement.bindText(3, entity.url)
                // The enum is stored as its text, so VIDEO is written as "video".
                statement.bindText(4, __visionGalleryItemTypeConverter.toDbValue(entity.type))
                statement.bindLong(5, entity.ts)
            }
        }
    }

    /**
     * The whole collection is inserted within one transaction, one row per entity in iteration
     * order. The Completable does nothing until it is subscribed.
     */
    override fun insertGalleryItems(entities: Collection<VisionGalleryEntity>): Completable =
        RxRoom.createCompletable(__db, false, true) { _connection: SQLiteConnection ->
            __insertAdapterOfVisionGalleryEntity.insert(_connection, entities)
            Unit
        }

    override fun findGalleryItems(
        visionId: Long,
        types: Collection<String>,
        startTs: Long,
        offset: Int,
        limit: Int,
    ): Single<List<VisionGalleryEntity>> {
        // The SQL is built on each call because the IN list needs exactly one placeholder for each
        // entry in types.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM tbl_vision_gallery WHERE vision_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND ")
        _stringBuilder.append("type")
        _stringBuilder.append(" IN (")
        val _inputSize: Int = types.size
        // Appends one comma-separated "?" for each type. With an empty collection nothing is
        // appended and the SQL reads "IN ()", which SQLite treats as matching no row.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(") AND ts <= ")
        _stringBuilder.append("?")
        _stringBuilder.append(" ORDER BY ts")
        _stringBuilder.append(" DESC LIMIT ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OFFSET ")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        // The read-only flag is true and the transaction flag is false. The statement is prepared
        // only when the Single runs.
        return RxRoom.createSingle(__db, true, false) tmpLambda@{ _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, visionId)
                _argIndex = 2
                for (_item: String in types) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                // Later indexes are computed from the type count, not taken from the loop counter.
                // With two types, visionId binds at 1, the types at 2 and 3, startTs at 4, limit
                // at 5 and offset at 6.
                _argIndex = 2 + _inputSize
                _stmt.bindLong(_argIndex, startTs)
                _argIndex = 3 + _inputSize
                // LIMIT comes before OFFSET in the SQL, so limit is bound first even though offset
                // comes first in the parameter list.
                _stmt.bindLong(_argIndex, limit.toLong())
                _argIndex = 4 + _inputSize
                _stmt.bindLong(_argIndex, offset.toLong())
                // Column positions are looked up once, before any row is read. A missing column
                // throws instead of returning rows.
                val _columnIndexOfVisionId: Int = getColumnIndexOrThrow(_stmt, "vision_id")
                val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "preview_url")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfTs: Int = getColumnIndexOrThrow(_stmt, "ts")
                val _result: MutableList<VisionGalleryEntity> = mutableListOf()
                // Each step reads one row. The list keeps the ts DESC order from the SQL and is
                // empty when nothing matches.
                while (_stmt.step()) {
                    val _item_1: VisionGalleryEntity
                    val _tmpVisionId: Long = _stmt.getLong(_columnIndexOfVisionId)
                    val _tmpPreviewUrl: String = _stmt.getText(_columnIndexOfPreviewUrl)
                    val _tmpUrl: String = _stmt.getText(_columnIndexOfUrl)
                    val _tmp: String = _stmt.getText(_columnIndexOfType)
                    val _tmpType: VisionGalleryEntityType = __visionGalleryItemTypeConverter.fromDbValue(_tmp)
                    val _tmpTs: Long = _stmt.getLong(_columnIndexOfTs)
                    _item_1 =
                        VisionGalleryEntity(
                            visionId = _tmpVisionId,
                            previewUrl = _tmpPreviewUrl,
                            url = _tmpUrl,
                            type = _tmpType,
                            ts = _tmpTs,
                        )
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun findGalleryItems(
        visionId: Long,
        types: Collection<String>,
        startTs: Long,
        offset: Int,
        limit: Int,
        endTs: Long,
    ): Single<List<VisionGalleryEntity>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM tbl_vision_gallery WHERE vision_id = ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND ")
        _stringBuilder.append("type")
        _stringBuilder.append(" IN (")
        val _inputSize: Int = types.size
        appendPlaceholders(_stringBuilder, _inputSize)
        // Both bounds take their own placeholders, so this form has one more argument than the
        // single-bound lookup.
        _stringBuilder.append(") AND ts BETWEEN ")
        _stringBuilder.append("?")
        _stringBuilder.append(" AND ")
        _stringBuilder.append("?")
        _stringBuilder.append(" ORDER BY ts")
        _stringBuilder.append(" DESC LIMIT ")
        _stringBuilder.append("?")
        _stringBuilder.append(" OFFSET ")
        _stringBuilder.append("?")
        val _sql: String = _stringBuilder.toString()
        return RxRoom.createSingle(__db, true, false) tmpLambda@{ _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, visionId)
                _argIndex = 2
                for (_item: String in types) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                // With one type, visionId binds at 1, the type at 2, startTs at 3, endTs at 4,
                // limit at 5 and offset at 6. endTs is bound before limit even though it is the
                // last parameter.
                _argIndex = 2 + _inputSize
                _stmt.bindLong(_argIndex, startTs)
                _argIndex = 3 + _inputSize
                _stmt.bindLong(_argIndex, endTs)
                _argIndex = 4 + _inputSize
                _stmt.bindLong(_argIndex, limit.toLong())
                _argIndex = 5 + _inputSize
                _stmt.bindLong(_argIndex, offset.toLong())
                val _columnIndexOfVisionId: Int = getColumnIndexOrThrow(_stmt, "vision_id")
                val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "preview_url")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfTs: Int = getColumnIndexOrThrow(_stmt, "ts")
                val _result: MutableList<VisionGalleryEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: VisionGalleryEntity
                    val _tmpVisionId: Long = _stmt.getLong(_columnIndexOfVisionId)
                    val _tmpPreviewUrl: String = _stmt.getText(_columnIndexOfPreviewUrl)
                    val _tmpUrl: String = _stmt.getText(_columnIndexOfUrl)
                    val _tmp: String = _stmt.getText(_columnIndexOfType)
                    val _tmpType: VisionGalleryEntityType = __visionGalleryItemTypeConverter.fromDbValue(_tmp)
                    val _tmpTs: Long = _stmt.getLong(_columnIndexOfTs)
                    _item_1 =
                        VisionGalleryEntity(
                            visionId = _tmpVisionId,
                            previewUrl = _tmpPreviewUrl,
                            url = _tmpUrl,
                            type = _tmpType,
                            ts = _tmpTs,
                        )
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun findGalleryItem(url: String): Single<VisionGalleryEntity> {
        // url alone is not the primary key, so several rows under different vision ids can share
        // it. Without ORDER BY, LIMIT 1 keeps whichever matching row SQLite returns first.
        val _sql: String = "SELECT * FROM tbl_vision_gallery WHERE url = ? LIMIT 1"
        return RxRoom.createSingle(__db, true, false, { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, url)
                val _columnIndexOfVisionId: Int = getColumnIndexOrThrow(_stmt, "vision_id")
                val _columnIndexOfPreviewUrl: Int = getColumnIndexOrThrow(_stmt, "preview_url")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfTs: Int = getColumnIndexOrThrow(_stmt, "ts")
                // Only the first row is read. When no row matches, the lambda returns null and
                // leaves it to createSingle to report.
                val _result: VisionGalleryEntity?
                if (_stmt.step()) {
                    val _tmpVisionId: Long
                    _tmpVisionId = _stmt.getLong(_columnIndexOfVisionId)
                    val _tmpPreviewUrl: String
                    _tmpPreviewUrl = _stmt.getText(_columnIndexOfPreviewUrl)
                    val _tmpUrl: String
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfType)
                    val _tmpType: VisionGalleryEntityType
                    _tmpType = __visionGalleryItemTypeConverter.fromDbValue(_tmp)
                    val _tmpTs: Long
                    _tmpTs = _stmt.getLong(_columnIndexOfTs)
                    _result = VisionGalleryEntity(_tmpVisionId, _tmpPreviewUrl, _tmpUrl, _tmpType, _tmpTs)
                } else {
                    _result = null
                }
                return@createSingle _result
            } finally {
                _stmt.close()
            }
        })
    }

    /**
     * A single step runs the DELETE. Like the insert, it runs as a write inside a transaction.
     */
    override fun deleteAll(): Completable {
        val _sql: String = "DELETE FROM tbl_vision_gallery"
        return RxRoom.createCompletable(__db, false, true) { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
    }

    override fun vacuumDb(query: SupportSQLiteQuery): Int {
        // Copies the caller's query into Room's raw-query form, so its SQL and its binding
        // function can be applied to the connection's own statement.
        val _internalQuery: RoomRawQuery = RoomSQLiteQuery.copyFrom(query).toRoomRawQuery()
        val _sql: String = _internalQuery.sql
        // This blocks the calling thread until the query finishes and returns the Int directly. It
        // passes true for read-only and false for transaction.
        return performBlocking(__db, true, false, { _connection: SQLiteConnection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _internalQuery.getBindingFunction().invoke(_stmt)
                // First column of the first row, or 0 when the query yields no rows
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    // The value is read as a Long and narrowed to Int, which keeps only the low 32
                    // bits, so 4294967297 becomes 1.
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                return@performBlocking _result
            } finally {
                _stmt.close()
            }
        })
    }

    companion object {
        /**
         * Returns an empty list because the class creates its converter itself in init.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
