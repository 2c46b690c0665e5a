/*
 * Data source the interactor builds on: paged gallery queries, a url-keyed map of download
 * statuses, a per-item download progress stream, cache size and clearing.
 */
package ru.bravania.sdk.vision.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatus
import ru.bravania.sdk.vision.domain.model.VisionGalleryItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemType

interface VisionRepository {
    /**
     * Offset and limit count items. The interactor advances the offset by the limit after each
     * page.
     */
    fun getGalleryItems(
        visionId: Long,
        type: VisionGalleryItemType,
        startDate: Date,
        offset: Int,
        limit: Int,
        endDate: Date? = null,
    ): Single<List<VisionGalleryItem>>
    /**
     * Keys are matched against VisionGalleryItem.url.
     */
    fun checkDownloadsStatus(): Single<Map<String, GalleryDownloadStatus>>
    fun download(visionId: Long, item: VisionGalleryItem): Flowable<GalleryDownloadStatus>
    fun getCacheSize(): Single<Long>
    fun getGalleryItem(visionId: Long, url: String): Single<VisionGalleryItem>

    fun clearCache(): Completable
    fun clear(): Completable
}
