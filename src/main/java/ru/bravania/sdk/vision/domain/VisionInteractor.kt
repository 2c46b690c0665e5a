/*
 * Declares the domain contract for a vision's gallery: Flowable streams of item pages, single
 * items and per-URL download status, plain calls for paging and downloading, and Completable or
 * Single operations for clearing and measuring the cache.
 */
package ru.bravania.sdk.vision.domain

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import java.util.Date
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatus
import ru.bravania.sdk.vision.domain.model.VisionGalleryItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemType
import ru.bravania.sdk.vision.domain.model.VisionGalleryItems

interface VisionInteractor {
    /**
     * endDate defaults to null, so callers may pass only a start date.
     */
    fun getGalleryItems(
        visionId: Long,
        type: VisionGalleryItemType,
        startDate: Date,
        endDate: Date? = null
    ): Flowable<VisionGalleryItems>

    fun loadMore()

    fun getGalleryItem(visionId: Long, url: String): Flowable<VisionGalleryItem>

    fun download(visionId: Long, item: VisionGalleryItem)

    fun checkDownloadsStatus(): Flowable<Pair<String, GalleryDownloadStatus>>

    fun clear(): Completable

    fun clearCache(): Completable

    fun getCacheSize(): Single<Long>
}
