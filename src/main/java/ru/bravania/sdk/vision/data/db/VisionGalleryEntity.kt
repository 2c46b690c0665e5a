/*
 * Maps one gallery item to a row of tbl_vision_gallery. The primary key is the pair of vision id
 * and url, so the same url may be stored once for each vision id. Vision id, url, ts and type each
 * get their own single-column index. The DAO interface's queries use the column-name constants.
 */
package ru.bravania.sdk.vision.data.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

@Entity(
    tableName = "tbl_vision_gallery",
    indices = [
        Index(VisionGalleryEntity.COL_VISION_ID, name = "idx_gallery_vision_id"),
        Index(VisionGalleryEntity.COL_URL, name = "idx_gallery_url"),
        Index(VisionGalleryEntity.COL_TS, name = "idx_gallery_ts"),
        Index(VisionGalleryEntity.COL_TYPE, name = "idx_gallery_type"),
    ],
    primaryKeys = [
        VisionGalleryEntity.COL_VISION_ID,
        VisionGalleryEntity.COL_URL,
    ],
)
internal data class VisionGalleryEntity(
    @ColumnInfo(name = COL_VISION_ID) val visionId: Long,
    @ColumnInfo(name = COL_PREVIEW_URL) val previewUrl: String,
    @ColumnInfo(name = COL_URL) val url: String,
    @ColumnInfo(name = COL_TYPE) val type: VisionGalleryEntityType,
    @ColumnInfo(name = COL_TS) val ts: Long,
) {
    companion object {
        const val COL_VISION_ID = "vision_id"
        const val COL_PREVIEW_URL = "preview_url"
        const val COL_URL = "url"
        const val COL_TYPE = "type"
        const val COL_TS = "ts"
    }
}
