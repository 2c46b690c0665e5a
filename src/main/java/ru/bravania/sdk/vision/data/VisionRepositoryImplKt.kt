/*
 * Converts gallery data between network responses, database rows and domain items, and holds
 * helpers for type filters, MIME types, file suffixes and clearing a directory. A network item
 * maps either straight to a domain item or to a row tied to a camera id, and rows map back to
 * domain items. Timestamps are stored as seconds and become Date values in milliseconds.
 */
package ru.bravania.sdk.vision.data

import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.model.vision.GalleryTypeRequest
import ru.bravania.lib.slnet.model.vision.VisionGalleryDataResponse
import ru.bravania.lib.slnet.model.vision.VisionGalleryItemResponse
import ru.bravania.lib.slnet.model.vision.VisionGalleryTypeResponse
import ru.bravania.sdk.vision.data.db.VisionGalleryEntity
import ru.bravania.sdk.vision.data.db.VisionGalleryEntityType
import ru.bravania.sdk.vision.domain.model.VisionGalleryItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemDownloadStatus
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemType
import ru.bravania.sdk.vision.domain.model.VisionGalleryPhotoItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryVideoItem

private const val TAG = "VisionRepository"
private const val VACUUM = "VACUUM"
private const val EMPTY = ""
private const val DEFAULT_LENGTH = 0L

private const val MIME_TYPE_VIDEO = "video/*"
private const val MIME_TYPE_PHOTO = "image/*"

private const val VIDEO_SUFFIX = ".mp4"
private const val IMAGE_SUFFIX = ".png"

/**
 * Null data or null items give an empty list, and items of any type other than photo or video are
 * dropped.
 */
internal fun VisionGalleryDataResponse.mapToDomain(): List<VisionGalleryItem> = data?.items?.mapNotNull {
    it.mapToDomain()
}.orEmpty()

/**
 * Filters the same way as the domain mapping and stamps each row with the given camera id.
 */
internal fun VisionGalleryDataResponse.mapToEntity(visionId: Long): List<VisionGalleryEntity> = data?.items?.mapNotNull {
    it.mapToEntity(visionId)
}.orEmpty()

/**
 * Returns null for types other than photo and video, so mapNotNull drops them. A missing timestamp
 * falls back to the current time in whole seconds, so 1,999 ms becomes 1 s.
 */
private fun VisionGalleryItemResponse.mapToEntity(visionId: Long): VisionGalleryEntity? = when (type) {
    VisionGalleryTypeResponse.PHOTO -> VisionGalleryEntity(
        visionId = visionId,
        previewUrl = previewUrl.orEmpty(),
        url = url.orEmpty(),
        type = VisionGalleryEntityType.PHOTO,
        ts = timestamp ?: TimeUnit.MILLISECONDS.toSeconds(Date().time),
    )
    VisionGalleryTypeResponse.VIDEO -> VisionGalleryEntity(
        visionId = visionId,
        previewUrl = previewUrl.orEmpty(),
        url = url.orEmpty(),
        type = VisionGalleryEntityType.VIDEO,
        ts = timestamp ?: TimeUnit.MILLISECONDS.toSeconds(Date().time),
    )
    else -> null
}

/**
 * A missing timestamp gives the current time. Otherwise seconds become milliseconds, so 90 gives
 * Date(90000). Null URLs become empty strings.
 */
private fun VisionGalleryItemResponse.mapToDomain(): VisionGalleryItem? = when (type) {
    VisionGalleryTypeResponse.PHOTO -> VisionGalleryPhotoItem(
        previewUrl = previewUrl.orEmpty(),
        url = url.orEmpty(),
        date = timestamp?.let { Date(TimeUnit.SECONDS.toMillis(it)) } ?: Date(),
    )
    VisionGalleryTypeResponse.VIDEO -> VisionGalleryVideoItem(
        previewUrl = previewUrl.orEmpty(),
        url = url.orEmpty(),
        date = timestamp?.let { Date(TimeUnit.SECONDS.toMillis(it)) } ?: Date(),
    )
    else -> null
}

internal fun List<VisionGalleryEntity>.mapToDomain(): List<VisionGalleryItem> = map { it.mapToDomain() }
/**
 * Both entity types are handled, so every stored row maps to an item, and ts is read as seconds.
 */
internal fun VisionGalleryEntity.mapToDomain(): VisionGalleryItem = when (type) {
    VisionGalleryEntityType.PHOTO -> VisionGalleryPhotoItem(
        previewUrl = previewUrl,
        url = url,
        date = Date(TimeUnit.SECONDS.toMillis(ts)),
    )
    VisionGalleryEntityType.VIDEO -> VisionGalleryVideoItem(
        previewUrl = previewUrl,
        url = url,
        date = Date(TimeUnit.SECONDS.toMillis(ts)),
    )
}
/**
 * Maps each gallery filter one to one onto the network request type.
 */
internal fun VisionGalleryItemType.mapToSlnet(): GalleryTypeRequest = when (this) {
    VisionGalleryItemType.PHOTO -> GalleryTypeRequest.PHOTO
    VisionGalleryItemType.VIDEO -> GalleryTypeRequest.VIDEO
    VisionGalleryItemType.ALL -> GalleryTypeRequest.ALL
}

/**
 * Gives the type strings that stored rows are matched against. ALL expands to both the photo and
 * the video strings.
 */
internal val VisionGalleryItemType.entityTypes: List<String>
    get() = when (this) {
        VisionGalleryItemType.PHOTO -> listOf(VisionGalleryItemType.PHOTO)
        VisionGalleryItemType.VIDEO -> listOf(VisionGalleryItemType.VIDEO)
        VisionGalleryItemType.ALL -> listOf(VisionGalleryItemType.PHOTO, VisionGalleryItemType.VIDEO)
    }.map { it.type }

internal val VisionGalleryItem.mimeType: String
    get() = when (this) {
        is VisionGalleryPhotoItem -> MIME_TYPE_PHOTO
        is VisionGalleryVideoItem -> MIME_TYPE_VIDEO
    }

/**
 * Chooses the file extension for a saved item in the same way.
 */
internal val VisionGalleryItem.fileSuffix: String
    get() = when (this) {
        is VisionGalleryPhotoItem -> IMAGE_SUFFIX
        is VisionGalleryVideoItem -> VIDEO_SUFFIX
    }

/**
 * Returns a new item with the status replaced and leaves the original unchanged.
 */
internal fun VisionGalleryItem.copyDownloadStatus(downloadStatus: VisionGalleryItemDownloadStatus): VisionGalleryItem =
    when (this) {
        is VisionGalleryPhotoItem -> copy(downloadStatus = downloadStatus)
        is VisionGalleryVideoItem -> copy(downloadStatus = downloadStatus)
    }

/**
 * Deletes the files below this directory and recurses into subdirectories, but keeps the
 * directories themselves. A failed delete is only logged.
 */
internal fun File.deleteDirectoryContents() {
    // listFiles returns null when this is not a directory or cannot be read, and then nothing is
    // deleted.
    val list = this.listFiles() ?: return

    for (item: File in list) {
        @Suppress("SwallowedException")
        when {
            item.isDirectory -> item.deleteDirectoryContents()
            item.exists() -> {
                val isDeleted = item.delete()
                SLog.v(TAG, "[deleteDirectoryContents] file %s deleted: %s", item.name, isDeleted)
            }
        }
    }
}
