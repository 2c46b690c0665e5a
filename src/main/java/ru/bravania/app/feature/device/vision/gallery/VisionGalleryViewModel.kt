package ru.bravania.app.feature.device.vision.gallery

import java.text.DateFormat
import ru.bravania.app.feature.device.vision.gallery.model.GalleryTypes
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGallery
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryDownloadStatus
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryImpl
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryPhoto
import ru.bravania.app.feature.device.vision.gallery.model.ItemVisionGalleryVideo
import ru.bravania.sdk.vision.domain.model.Downloaded
import ru.bravania.sdk.vision.domain.model.NotDownloaded
import ru.bravania.sdk.vision.domain.model.VisionGalleryItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemDownloadStatus
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemType
import ru.bravania.sdk.vision.domain.model.VisionGalleryPhotoItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryVideoItem

private const val TAG = "VisionGalleryViewModel"
private const val TYPE_IMAGE = "image/*"
private const val TYPE_VIDEO = "video/*"
private const val ID_LOAD_MORE = 1
private const val ID_VISION_ID = 2
private const val DAY_AGO_OFFSET = -1
private const val WEEK_AGO_OFFSET = -7

/**
 * The date is kept twice: formatted for display and raw, so mapToDomain can rebuild the domain
 * item.
 */
private fun mapToView(
    galleryItem: VisionGalleryItem,
    id: Int,
    dateFormat: DateFormat
): ItemVisionGallery {
    // The when is an expression with no else, so a new gallery item subtype will not compile until
    // it gets a branch here.
    return when (galleryItem) {
        is VisionGalleryPhotoItem -> ItemVisionGalleryPhoto(
            id,
            galleryItem.previewUrl,
            galleryItem.url,
            dateFormat.format(galleryItem.date),
            mapToView(galleryItem.downloadStatus),
            galleryItem.date
        )
        is VisionGalleryVideoItem -> ItemVisionGalleryVideo(
            id,
            galleryItem.previewUrl,
            galleryItem.url,
            dateFormat.format(galleryItem.date),
            mapToView(galleryItem.downloadStatus),
            galleryItem.date
        )
    }
}

/**
 * This is the reverse of mapToView, but the id and the formatted date string are dropped.
 */
private fun mapToDomain(impl: ItemVisionGalleryImpl): VisionGalleryItem {
    return when (impl) {
        is ItemVisionGalleryPhoto -> VisionGalleryPhotoItem(
            impl.previewUrl,
            impl.url,
            impl.date,
            mapToDomain(impl.downloadStatus)
        )
        is ItemVisionGalleryVideo -> VisionGalleryVideoItem(
            impl.previewUrl,
            impl.url,
            impl.date,
            mapToDomain(impl.downloadStatus)
        )
    }
}

private fun mapToView(downloadStatus: VisionGalleryItemDownloadStatus): ItemVisionGalleryDownloadStatus {
    // View and domain packages both define Downloaded and NotDownloaded, hence the fully qualified
    // names.
    return when (downloadStatus) {
        is Downloaded -> ru.bravania.app.feature.device.vision.gallery.model.Downloaded(
            downloadStatus.fileName,
            downloadStatus.fileUri
        )
        is NotDownloaded -> ru.bravania.app.feature.device.vision.gallery.model.NotDownloaded
    }
}

private fun mapToDomain(downloadStatus: ItemVisionGalleryDownloadStatus): VisionGalleryItemDownloadStatus {
    return when (downloadStatus) {
        is ru.bravania.app.feature.device.vision.gallery.model.Downloaded -> Downloaded(
            downloadStatus.fileName,
            downloadStatus.fileUri
        )
        is ru.bravania.app.feature.device.vision.gallery.model.NotDownloaded -> NotDownloaded
    }
}

/**
 * Photo and video both true gives ALL; only photo true gives PHOTO. Both false throws, so callers
 * must keep at least one type enabled.
 */
private fun mapToDomain(types: GalleryTypes): VisionGalleryItemType {
    return if (types.photo && types.video) {
        VisionGalleryItemType.ALL
    } else if (types.photo) {
        VisionGalleryItemType.PHOTO
    } else if (types.video) {
        VisionGalleryItemType.VIDEO
    } else {
        throw IllegalStateException("At least one type should be enabled")
    }
}
