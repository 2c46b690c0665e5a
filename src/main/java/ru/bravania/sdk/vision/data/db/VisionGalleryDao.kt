/*
 * Declares Room access to the gallery table. It offers a bulk insert that replaces existing rows,
 * two paged lookups that return the newest rows first, filtered by vision id and a set of types, a
 * single-row lookup by url, a delete of every row, and a raw query. The Rx methods return
 * Completable or Single values that do their work later, while vacuumDb returns its Int directly.
 */
package ru.bravania.sdk.vision.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.sqlite.db.SupportSQLiteQuery

import io.reactivex.Completable
import io.reactivex.Single

@Dao
internal interface VisionGalleryDao {

    /**
     * A row whose vision_id and url pair matches a stored row replaces that row, because the pair
     * is the entity's primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGalleryItems(entities: Collection<VisionGalleryEntity>): Completable

    /**
     * Here startTs is an upper bound: the query keeps rows with ts at or before it, newest first.
     * With offset 20 and limit 10 it returns the 21st to 30th such rows.
     */
    @Query(
        """
            SELECT * FROM tbl_vision_gallery WHERE vision_id = :visionId 
            AND ${VisionGalleryEntity.COL_TYPE} IN (:types) AND ${VisionGalleryEntity.COL_TS} <= :startTs
            ORDER BY ${VisionGalleryEntity.COL_TS} DESC LIMIT :limit OFFSET :offset
            """
    )
    fun findGalleryItems(
        visionId: Long,
        types: Collection<String>,
        startTs: Long,
        offset: Int,
        limit: Int,
    ): Single<List<VisionGalleryEntity>>

    /**
     * Both ends of BETWEEN are inclusive, so a startTs greater than endTs matches no row.
     */
    @Query(
        """
            SELECT * FROM tbl_vision_gallery WHERE vision_id = :visionId 
            AND ${VisionGalleryEntity.COL_TYPE} IN (:types) AND ${VisionGalleryEntity.COL_TS} BETWEEN :startTs AND :endTs
            ORDER BY ${VisionGalleryEntity.COL_TS} DESC LIMIT :limit OFFSET :offset
            """
    )
    fun findGalleryItems(
        visionId: Long,
        types: Collection<String>,
        startTs: Long,
        offset: Int,
        limit: Int,
        endTs: Long,
    ): Single<List<VisionGalleryEntity>>

    @Query("SELECT * FROM tbl_vision_gallery WHERE url = :url LIMIT 1")
    fun findGalleryItem(url: String): Single<VisionGalleryEntity>

    @Query("DELETE FROM tbl_vision_gallery")
    fun deleteAll(): Completable

    /**
     * Runs whatever SQL the caller passes and returns the first column of the first row as an Int.
     */
    @androidx.room.RawQuery
    fun vacuumDb(query: SupportSQLiteQuery): Int
}
