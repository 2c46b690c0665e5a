/*
 * Runs one media download through Android's DownloadManager and puts the finished file into the
 * gallery directory. download either enqueues a request that carries the URL's cookies or reuses
 * an id saved for that URL in GalleryDownloadStorage. It then merges the completion broadcast with
 * an immediate status query. Statuses are forwarded to the caller. On success, the file is copied
 * out of the download manager's location, the saved id is cleared and the stream completes. The
 * saved id is written on enqueue and removed on success, error or cancellation. While it exists, a
 * repeated call for the same URL attaches to the running task.
 */
package ru.bravania.sdk.vision.data.downloader

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.io.File

import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import ru.bravania.lib.log.SLog
import ru.bravania.lib.slnet.auth.CleanableCookieJar
import ru.bravania.lib.std.reactive.android.listenBroadcast
import ru.bravania.lib.std.reactive.createFlowable
import ru.bravania.sdk.vision.data.downloader.storage.GalleryDownloadStorage
import ru.bravania.sdk.vision.domain.exception.GalleryCannotStartDownloadException
import ru.bravania.sdk.vision.domain.exception.GalleryEmptyCursorException
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatus
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusCompleted

internal class GalleryDownloaderImpl(
    private val context: Context,
    private val downloadStorage: GalleryDownloadStorage,
    private val dirProvider: GalleryDirProvider,
    private val cookieJar: CleanableCookieJar,
    private val scheduler: Scheduler
) : GalleryDownloader {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    // region Download Status Retrievement
    override fun checkDownloadsStatus(): Single<Map<String, GalleryDownloadStatus>> =
        Single.fromCallable {
            // Each stored entry is paired with the status queried for its id. If the manager no
            // longer knows any one of the ids, getStatus throws GalleryEmptyCursorException and
            // the whole Single fails, rather than returning a partial map.
            downloadStorage.getAllDownloadIds()
                .map { it.key to getStatus(it.value.toLong()) }
                .toMap()
        }

    /**
     * Ошибки.
     * - При скачивании файла произошла ошибка => оповестить об ошибке
     */
    override fun download(url: String, fileName: String, mimeType: String): Flowable<GalleryDownloadStatus> {
        return createFlowable<GalleryDownloadStatus> { request ->
            val requestBuilder = buildDownloadRequest(url, fileName, mimeType)

            // A saved id means this URL was enqueued earlier and not yet cleared, so that task is
            // followed and no duplicate is enqueued.
            val storedDownloadID: Long? = downloadStorage.getDownloadId(url)
            val downloadID: Long
            if (storedDownloadID == null) {
                // Добавить в очередь скачивания
                downloadID = downloadManager.enqueue(requestBuilder)
                // A -1 id counts as a failed enqueue. Nothing is saved, so a retry will enqueue
                // again.
                if (downloadID == INVALID_DOWNLOAD_ID) {
                    request.onError(GalleryCannotStartDownloadException())
                    return@createFlowable
                } else {
                    downloadStorage.setDownloadId(url, downloadID)
                }
            } else {
                SLog.w(TAG, "[download] task[%s] already exists", storedDownloadID)
                downloadID = storedDownloadID
            }

            // Listening starts first and the current status is read right after, because the
            // completion broadcast may have fired before listening started. After that, only the
            // broadcast reports the final state.
            val downloadDisposable: Disposable = listenDownloadStatus(downloadID)
                .mergeWith(Single.fromCallable { getStatus(downloadID) })
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .subscribe({
                    SLog.v(TAG, "[download] status[%s] %s", downloadID, it)

                    // A completed status is not forwarded as is. The file is first copied into the
                    // gallery dir under fileName, and the emitted copy carries that path instead
                    // of the manager's URI. An exception thrown in this callback, such as the one
                    // from childFile, is routed by RxJava to the error callback below.
                    if (it is GalleryDownloadStatusCompleted) {
                        val fileUri = Uri.parse(it.uri)
                        val customFile = dirProvider.getDir().childFile(fileName)
                        fileUri.copyTo(customFile)
                        downloadStorage.removeDownloadId(url) // Обнулить ID сохранённой загрузки
                        request.onNext(it.copy(fileName = fileName, uri = customFile.toString()))
                        request.onComplete()
                    } else {
                        request.onNext(it) // Передать новый статус
                    }
                }, {
                    // Any failure clears the saved id, so the next download call for this URL
                    // enqueues a fresh task.
                    SLog.e(TAG, "[download] failed[%s] %s", downloadID, it)
                    downloadStorage.removeDownloadId(url) // Обнулить ID сохранённой загрузки
                    request.onError(it)
                }, {
                    SLog.v(TAG, "[download] completed[%s]")
                    request.onComplete()
                })
            // If an id is still saved at cancellation, the task did not finish here, so it is
            // removed from the download manager and from storage. After success or error the id is
            // already gone, and only the listener is disposed.
            request.setCancellable {
                downloadStorage.getDownloadId(url)?.let {
                    it.toLong().let {
                        downloadManager.remove(it)
                        downloadStorage.removeDownloadId(url)
                        SLog.v(TAG, "[download] cancelled[%s]", it)
                    }
                }
                downloadDisposable.dispose()
            }
        }
    }

    /**
     * Формирует запрос на скачивание файла.
     * Куки для адреса передаются в заголовках запроса.
     */
    private fun buildDownloadRequest(
        url: String,
        fileName: String,
        mimeType: String
    ): DownloadManager.Request =
        DownloadManager.Request(Uri.parse(url)).apply {
            // toHttpUrlOrNull gives null for URLs that are not http or https, and then no cookies
            // are sent. Otherwise each matching cookie becomes its own Cookie header of the form
            // name=value.
            url.toHttpUrlOrNull()?.let { httpUrl ->
                cookieJar
                    .loadForRequest(httpUrl)
                    .forEach { cookie: Cookie -> addRequestHeader(KEY_HEADER_COOKIE, "${cookie.name}=${cookie.value}") }
            }

            setTitle(fileName) // Пользователь на панели сможет увидеть оригинальное имя
            setAllowedOverMetered(true)
            setAllowedOverRoaming(true)
            setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            setMimeType(mimeType)

            // setRequiresCharging and setRequiresDeviceIdle exist from API 24, so older devices
            // skip them.
            if (Build.VERSION.SDK_INT >= 24) {
                setRequiresCharging(false)
                setRequiresDeviceIdle(false)
            }
        }

    /**
     * The completion broadcast is sent for every download manager task, so only intents with this
     * id are kept and their status is re-read from the manager. An intent without the id extra
     * yields -1 and is dropped.
     */
    private fun listenDownloadStatus(downloadId: Long): Flowable<GalleryDownloadStatus> =
        context.listenBroadcast(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            .map { it.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, INVALID_DOWNLOAD_ID) }
            .filter { it == downloadId }
            .map { getStatus(it) }
            .doOnSubscribe { SLog.v(TAG, "[listenDownloadStatus] downloadId: %s", downloadId) }
            .doOnNext { SLog.v(TAG, "[listenDownloadStatus] next[%s]: %s", downloadId, it) }
            .doOnError { SLog.e(TAG, "[listenDownloadStatus] failed[%s]: %s", downloadId, it) }

    /**
     * Queries the single row for the id, and use closes the cursor on every path. An empty result
     * means the manager has no such task, for example after it was removed.
     */
    private fun getStatus(downloadId: Long): GalleryDownloadStatus =
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use {
            if (it.moveToFirst()) {
                it.getGalleryStatus()
            } else {
                throw GalleryEmptyCursorException()
            }
        }
    // endregion

    private fun File.childFile(name: String): File {
        val file = File(this, name)
        // Canonical paths resolve .. segments and symlinks. The separator is appended so that a
        // sibling folder such as vision2 cannot pass the prefix check. For example, the name ../x
        // resolves next to the gallery dir and is rejected.
        val basePath = canonicalFile.path
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            throw IllegalArgumentException("File name points outside of gallery dir: $name")
        }
        return file
    }

    private fun Uri.copyTo(dstFile: File) {
        // Ensures an empty destination exists. Missing parent dirs are created, and an existing
        // file is deleted and recreated so the copy replaces its old content.
        if (dstFile.parentFile?.exists() == false) {
            dstFile.parentFile?.mkdirs()
            dstFile.createNewFile()
        } else if (dstFile.exists()) {
            dstFile.delete()
            dstFile.createNewFile()
        }

        // If the content resolver returns no stream, nothing is copied and the destination stays
        // empty.
        dstFile.outputStream().use { output ->
            context.contentResolver.openInputStream(this)?.use { it.copyTo(output) }
        }
    }
}
