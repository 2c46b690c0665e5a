/*
 * Serves camera gallery data by trying the network first, caching the results in the database and
 * falling back to that cache when the request fails. Every item returned is tagged as Downloaded
 * or NotDownloaded by checking whether a file exists in the gallery directory under a name built
 * by getFileName. That same name is passed to the downloader, so the status check and the download
 * agree on the file. Two clear operations are separate: one wipes database rows, the other wipes
 * the files on disk.
 */
package ru.bravania.sdk.vision.data

import android.net.Uri
import androidx.sqlite.db.SimpleSQLiteQuery
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.SlnetClient
import ru.bravania.lib.slnet.model.vision.VisionGalleryRequest
import ru.bravania.sdk.vision.data.db.VisionGalleryDao
import ru.bravania.sdk.vision.data.downloader.GalleryDirProvider
import ru.bravania.sdk.vision.data.downloader.GalleryDownloader
import ru.bravania.sdk.vision.domain.VisionRepository
import ru.bravania.sdk.vision.domain.model.Downloaded
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatus
import ru.bravania.sdk.vision.domain.model.NotDownloaded
import ru.bravania.sdk.vision.domain.model.VisionGalleryItem
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemDownloadStatus
import ru.bravania.sdk.vision.domain.model.VisionGalleryItemType
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

internal class VisionRepositoryImpl(
        private val visionGalleryDao: VisionGalleryDao,
        private val downloader: GalleryDownloader,
        private val dirProvider: GalleryDirProvider,
        private val slnetClient: SlnetClient,
        private val visionProxyFactory: VisionProxyFactory,
        private val scheduler: Scheduler
) : VisionRepository {

    /**
     * SimpleDateFormat is not thread-safe, so getFileName locks on this instance before
     * formatting.
     */
    private val fileNameDateFormat by lazy { SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH) }

    /**
     * Sums the lengths of regular files directly inside the gallery directory; subdirectories are
     * skipped. A null from listFiles, for a missing or unreadable directory, gives 0.
     */
    override fun getCacheSize(): Single<Long> {
        return Single.fromCallable {
            dirProvider.getDir().listFiles()?.toList()?.fold(0L) { size, file ->
                if (file.isFile) size + file.length() else size
            } ?: 0L
        }.subscribeOn(scheduler)
                .doOnSuccess { SLog.v(TAG, "[getCacheSize] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[getCacheSize] failed: %s", it) }
    }

    /**
     * Subscribes to the downloader's status check twice and merges the two maps; where a key
     * appears in both, the value from the second map wins.
     */
    override fun checkDownloadsStatus(): Single<Map<String, GalleryDownloadStatus>> {
        return downloader.checkDownloadsStatus()
                .doOnSubscribe { SLog.v(TAG, "[checkDownloadsStatus] no args") }
                .zipWith(downloader.checkDownloadsStatus())
                .map { it.first + it.second }
                .subscribeOn(scheduler)
                .doOnSuccess { SLog.v(TAG, "[checkDownloadsStatus] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[checkDownloadsStatus] failed: %s", it) }
    }

    /**
     * Dates become epoch seconds by truncation, so 1999 ms gives 1. The local query is built
     * eagerly but only subscribed if the remote call fails, and it is then called with the same
     * page parameters.
     */
    override fun getGalleryItems(visionId: Long, type: VisionGalleryItemType, startDate: Date, offset: Int, limit: Int, endDate: Date?): Single<List<VisionGalleryItem>> {
        val startTs = TimeUnit.MILLISECONDS.toSeconds(startDate.time)
        val endTs = endDate?.let { TimeUnit.MILLISECONDS.toSeconds(it.time) }
        return getGalleryItemsRemote(visionId, type, startTs, offset, limit, endTs)
                .onErrorResumeNext(getGalleryItemsLocal(visionId, type, startTs, offset, limit, endTs))
                .subscribeOn(scheduler)
    }

    /**
     * The lookup is by url only; visionId is used for logging and to build the file name behind
     * the download status.
     */
    override fun getGalleryItem(visionId: Long, url: String): Single<VisionGalleryItem> {
        return visionGalleryDao.findGalleryItem(url)
                .doOnSubscribe { SLog.v(TAG, "[getGalleryItem] visionId: %s, url: %s", visionId, url) }
                .subscribeOn(scheduler)
                .map { it.mapToDomain() }
                .map { it.copyDownloadStatus(downloadStatus(it, visionId)) }
                .doOnSuccess { SLog.v(TAG, "[getGalleryItem] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[getGalleryItem] failed: %s", it) }
    }

    /**
     * VACUUM runs only after deleteAll completes, so the space freed by the deleted rows is
     * reclaimed. Downloaded files are left on disk.
     */
    override fun clear(): Completable {
        return visionGalleryDao.deleteAll()
                .andThen(Completable.fromAction { visionGalleryDao.vacuumDb(SimpleSQLiteQuery("VACUUM")) })
                .subscribeOn(scheduler)
                .doOnSubscribe { SLog.v(TAG, "[clear] no args") }
                .doOnComplete { SLog.v(TAG, "[clear] completed") }
                .doOnError { SLog.e(TAG, "[clear] failed: %s", it) }
    }

    /**
     * Files removed here make later status checks report NotDownloaded, while the cached rows
     * stay.
     */
    override fun clearCache(): Completable {
        return Completable
                .fromAction { dirProvider.getDir().deleteDirectoryContents() }
                .subscribeOn(scheduler)
                .doOnSubscribe { SLog.v(TAG, "[clearCache] no args") }
                .doOnComplete { SLog.v(TAG, "[clearCache] completed") }
                .doOnError { SLog.e(TAG, "[clearCache] failed: %s", it) }
    }

    /**
     * Item URLs are rewritten through the proxy factory before anything is stored, so the database
     * holds proxy URLs. A null url or previewUrl is passed to the factory as an empty string.
     */
    private fun getGalleryItemsRemote(visionId: Long, type: VisionGalleryItemType, startTs: Long, offset: Int, limit: Int, endTs: Long? = null): Single<List<VisionGalleryItem>> {
        return slnetClient.vision.getGalleryItems(visionId, VisionGalleryRequest(type.mapToSlnet(), startTs, offset, limit, endTs))
                .doOnSubscribe { SLog.v(TAG, "[getGalleryItemsRemote] subscribe; visionId: %s, type: %s, startTs: %s, offset: %s, limit: %s, endTs: %s", visionId, type, startTs, offset, limit, endTs) }
                .map { it.copy(data = it.data?.copy(items = it.data?.items?.map { item ->
                    item.copy(
                            url = visionProxyFactory.createProxyUrl(visionId, item.url ?: ""),
                            previewUrl = visionProxyFactory.createProxyUrl(visionId, item.previewUrl ?: "")) })) }
                .flatMap { visionGalleryDao.insertGalleryItems(it.mapToEntity(visionId)).andThen(Single.just(it)) }
                .map { it.mapToDomain() }
                .map { copyDownloadStatus(it, visionId) }
                .doOnSuccess { SLog.v(TAG, "[getGalleryItemsRemote] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[getGalleryItemsRemote] failed: %s", it) }
    }

    private fun getGalleryItemsLocal(visionId: Long, type: VisionGalleryItemType, startTs: Long, offset: Int, limit: Int, endTs: Long? = null): Single<List<VisionGalleryItem>> {
        // A null endTs selects the query overload without an upper time bound.
        return when (endTs) {
            null -> visionGalleryDao.findGalleryItems(visionId, type.entityTypes, startTs, offset, limit)
            else -> visionGalleryDao.findGalleryItems(visionId, type.entityTypes, startTs, offset, limit, endTs)
        }.doOnSubscribe { SLog.v(TAG, "[getGalleryItemsLocal] subscribe; visionId: %s, type: %s, startTs: %s, offset: %s, limit: %s, endTs: %s", visionId, type, startTs, offset, limit, endTs) }
                .map { it.mapToDomain() }
                .map { copyDownloadStatus(it, visionId) }
                .doOnSuccess { SLog.v(TAG, "[getGalleryItemsLocal] succeed: %s", it) }
                .doOnError { SLog.e(TAG, "[getGalleryItemsLocal] failed: %s", it) }
    }

    /**
     * The file name matches the one downloadStatus checks, so after a successful download the item
     * reads as Downloaded.
     */
    override fun download(visionId: Long, item: VisionGalleryItem): Flowable<GalleryDownloadStatus> {
        return downloader.download(item.url, getFileName(visionId, item), item.mimeType)
                .subscribeOn(scheduler)
                .doOnSubscribe { SLog.v(TAG, "[download] subscribed[%s]", item) }
                .doOnNext { SLog.v(TAG, "[download] succeed[%s] %s", item, it) }
                .doOnError { SLog.e(TAG, "[download] failed[%s] %s", item, it) }
    }

    private fun copyDownloadStatus(items: List<VisionGalleryItem>, visionId: Long): List<VisionGalleryItem> {
        return items.map { it.copyDownloadStatus(downloadStatus(it, visionId)) }
    }

    /**
     * Existence of the file is the only test; a partially written file with the expected name also
     * counts as Downloaded.
     */
    private fun downloadStatus(item: VisionGalleryItem, visionId: Long): VisionGalleryItemDownloadStatus {
        val file = File(dirProvider.getDir(), getFileName(visionId, item))
        return if (file.exists()) Downloaded(file.name, Uri.fromFile(file).toString()) else NotDownloaded
    }

    /**
     * Built as visionId, an underscore, the item date formatted as yyyy_MM_dd_HH_mm_ss, then
     * fileSuffix; visionId 42 gives "42_" followed by the formatted date and the suffix. Two items
     * of one camera with the same second and suffix map to the same file.
     */
    private fun getFileName(visionId: Long, item: VisionGalleryItem) = "${visionId}_${synchronized(fileNameDateFormat) { fileNameDateFormat.format(item.date) }}${item.fileSuffix}"

    companion object {
        private const val TAG = "VisionRepository"
    }
}
