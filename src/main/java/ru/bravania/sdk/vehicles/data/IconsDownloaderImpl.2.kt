/*
 * Downloads an icon archive through the system DownloadManager, copies the finished file into the
 * icon directory and tracks which icons are in flight. download wraps downloadInternal and keeps
 * the shared states subject in step: it adds the icon on subscribe and drops it when the Single
 * ends. downloadInternal builds a request and either enqueues it or reuses the task id already
 * stored for the icon hash. It then merges a broadcast listener with a direct status query until a
 * final status arrives. getStatus reads each status from the DownloadManager database, and the
 * task record is removed when the Single ends unless its status still counts as ongoing.
 */
package ru.bravania.sdk.vehicles.data

import android.app.DownloadManager
import android.app.DownloadManager.Request
import android.content.Context
import android.net.Uri
import android.os.Build
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.reactive.android.listenBroadcast
import ru.bravania.sdk.IconsConfig
import ru.bravania.sdk.vehicles.domain.model.DownloadedIcons
import ru.bravania.sdk.vehicles.domain.model.DownloadedIconsEmpty
import ru.bravania.sdk.vehicles.domain.model.DownloadedIconsImpl
import ru.bravania.sdk.vehicles.domain.model.IconItem

private const val LOG_TAG = "IconsDownloader"

/**
 * Реализация загрузчика иконок.
 *
 * @property context - Контекст приложения.
 * @property dirProvider - Поставщик директории иконок.
 * @property config - Настройки загрузки иконок.
 * @property scheduler - Оперативный пул потоков для проведения загрузки.
 */
internal class IconsDownloaderImpl(
    private val context: Context,
    private val dirProvider: IconsDirProvider,
    private val config: IconsConfig,
    private val scheduler: Scheduler,
) : IconsDownloader {

    /**
     * Holds the current downloader state. It is created with Idle, so its value is never null,
     * which the !! reads in download rely on. Each read-modify-write of it happens under
     * synchronized(states).
     */
    private val states = BehaviorSubject
        .createDefault<IconDownloaderState>(IconDownloaderStateIdle)

    /**
     * Looked up from the context on every access rather than cached.
     */
    private val downloadManager: DownloadManager get() = context
        .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * LATEST backpressure means a slow collector skips intermediate states and sees only the
     * newest one.
     */
    override fun getState(): Flowable<IconDownloaderState> = states
        .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Adds the icon to the ongoing set when subscribed and removes it when the Single succeeds,
     * fails or is disposed. For example, downloads A then B give Ongoing{A}, then Ongoing{A,B}; A
     * ending gives Ongoing{B}; B ending gives Idle. Because icons is a set, two overlapping
     * downloads of an equal icon hold one entry, and the first to end removes it.
     */
    override fun download(icon: IconItem): Single<DownloadedIcons> = downloadInternal(icon)
        .doOnSubscribe {
            // The lock makes reading the current value and pushing the new one atomic, so
            // concurrent subscriptions do not overwrite each other's change.
            synchronized(states) {
                val new = when (val current = states.value!!) {

                    is IconDownloaderStateIdle -> {
                        IconDownloaderStateOngoing(setOf(icon))
                    }

                    is IconDownloaderStateOngoing -> current.copy(
                        icons = current.icons + icon
                    )

                }
                states.publish(new)
            }
        }
        .doFinally {
            synchronized(states) {
                // Idle here means no icon was recorded, so the state stays Idle.
                val new = when (val current = states.value!!) {

                    is IconDownloaderStateIdle -> IconDownloaderStateIdle

                    is IconDownloaderStateOngoing -> {
                        val newIcons = current.icons - icon
                        // Dropping the last icon returns the state to Idle instead of leaving an
                        // empty Ongoing set.
                        if (newIcons.isEmpty()) IconDownloaderStateIdle
                        else current.copy(newIcons)
                    }

                }
                states.publish(new)
            }
        }

    /**
     * Производит загрузку.
     *
     * @param[icon] - Информация об иконке.
     *
     * @return Загруженные иконки.
     */
    private fun downloadInternal(icon: IconItem): Single<DownloadedIcons> = Single
        .create { emitter ->

            SLog.i(LOG_TAG, "[downloadInternal] icon: %s", icon)

            // The inner chain's disposable is captured so the cancellable below can stop it.
            val disposable = buildRequest(icon)
                .map(fun(request): Long {
                    // Locks on the downloader so that checking for a stored id, enqueueing and
                    // storing a new one happen as one step. Two calls for the same hash on this
                    // instance therefore share one DownloadManager task.
                    synchronized(this@IconsDownloaderImpl) {
                        val existingDownloadId = getDownloadId(context, icon.hash)
                        if (existingDownloadId == null) {
                            val downloadId = downloadManager.enqueue(request)
                            setDownloadId(context, icon.hash, downloadId)
                            SLog.v(LOG_TAG, "[downloadInternal] task(%s) posted: %s", downloadId, icon.hash)
                            return downloadId
                        } else {
                            SLog.w(
                                LOG_TAG, "[downloadInternal] task(%s) already exists: %s",
                                existingDownloadId, icon.hash
                            )
                            // A stored id is reused as is, whether its task is still running or
                            // already finished. The status query merged in below reports either
                            // case.
                            return existingDownloadId
                        }
                    }
                })
                .toFlowable()
                .flatMap(fun(downloadId: Long): Flowable<DownloadStatus> {
                    // The receiver is registered before the current status is read, so a task that
                    // already finished, for example one reused by hash, is reported without waiting
                    // for a broadcast that has already been sent, and no broadcast is missed.
                    return listenDownloadStatus(downloadId)
                        .mergeWith(getDownloadStatus(downloadId))
                })
                .doFinally {
                    SLog.i(LOG_TAG, "[downloadInternal] finished")
                }
                .subscribe({
                    // Only Completed, Failed, NotExists and Unexpected end the Single. Pending,
                    // running and paused statuses leave it waiting for the next broadcast.
                    when (it) {
                        is DownloadStatusCompleted -> {
                            // The file is copied before onSuccess because completing the Single
                            // runs the cancellable, which removes the DownloadManager task and its
                            // downloaded file.
                            val localUri = Uri.parse(it.localUri)
                            val iconFile = dirProvider.iconFile(icon)
                            localUri.copyTo(iconFile)
                            SLog.d(LOG_TAG, "[downloadInternal] %s copied to %s", localUri, iconFile)
                            emitter.onSuccess(DownloadedIconsImpl(iconFile.toString()))
                        }

                        is DownloadStatusFailed -> when (it.code) {
                            // A 404 reason or ERROR_UNKNOWN is read as the server having no icons,
                            // so the Single succeeds with DownloadedIconsEmpty. Any other reason
                            // is reported and fails the Single.
                            404, DownloadManager.ERROR_UNKNOWN -> {
                                SLog.w(LOG_TAG, "[downloadInternal] there are no icons on server; using defaults")
                                emitter.onSuccess(DownloadedIconsEmpty)
                            }

                            else -> {
                                SLog.e(LOG_TAG, "[downloadInternal] failed: %s", it)
                                SLog.report(IconsDownloadUnknownException("errorCode: ${it.code}"))
                                emitter.onError(IllegalStateException("$it"))
                            }
                        }

                        is DownloadStatusNotExists -> {
                            SLog.e(LOG_TAG, "[downloadInternal] failed: %s", it)
                            emitter.onError(IllegalStateException("$it"))
                        }

                        is DownloadStatusUnexpected -> {
                            SLog.e(LOG_TAG, "[downloadInternal] failed: %s", it)
                            emitter.onError(IllegalStateException("$it"))
                        }

                        is DownloadStatusPending,
                        is DownloadStatusRunning,
                        is DownloadStatusPaused -> {
                            // Do nothing here
                        }

                        else -> {
                            SLog.v(LOG_TAG, "[downloadInternal] status: %s", it)
                        }
                    }
                }, {
                    // Errors from building the request, the broadcast listener or the status query
                    // fail the Single unchanged.
                    SLog.e(LOG_TAG, "[downloadInternal] failed: %s", it)
                    emitter.onError(it)
                })

            // RxJava runs this cancellable when the Single succeeds, fails or is disposed, not
            // only on cancellation.
            emitter.setCancellable {
                SLog.i(LOG_TAG, "[downloadInternal] cancel icon: %s", icon)
                val existingDownloadId = getDownloadId(context, icon.hash)
                if (existingDownloadId != null) {
                    // A status that cannot be read yields null, which is not ongoing, so the task
                    // is removed.
                    val status = getStatusOrNull(downloadManager, existingDownloadId)
                    SLog.v(LOG_TAG, "[downloadInternal] cancel status: %s", status)
                    // A still-running task is left in DownloadManager with its id stored under the
                    // hash. A later download of the same icon then picks it up instead of
                    // enqueueing again.
                    if (status is DownloadStatusOngoing) {
                        SLog.w(
                            LOG_TAG, "[downloadInternal] skip cancellation(task is still ongoing): %s",
                            status
                        )
                    } else {
                        // Removing both the task and the stored id lets the next download for this
                        // hash enqueue a fresh request.
                        val numRemoved = downloadManager.remove(existingDownloadId)
                        val removedFromQueue = removeDownloadId(context, icon.hash)
                        SLog.v(
                            LOG_TAG, "[downloadInternal] numberOfRemoved[%s]: %s, removedFromQueue: %s",
                            existingDownloadId, numRemoved, removedFromQueue
                        )
                    }
                }
                // Disposed in every branch, which stops the status chain.
                disposable.dispose()
            }

        }
        .subscribeOn(scheduler)

    /**
     * Removes the task and stored id for the icon hash whatever its status; with no stored id
     * nothing happens. Failures are logged and swallowed by onErrorComplete, so the Completable
     * always completes.
     */
    override fun cancelDownload(icon: IconItem): Completable {
        return Completable.fromAction {
            val downloadId = getDownloadId(context, icon.hash)
            if (downloadId != null) {
                downloadManager.remove(downloadId)
                removeDownloadId(context, icon.hash)
            }
        }
            .subscribeOn(scheduler)
            .doOnComplete {
                SLog.v(LOG_TAG, "[cancelDownload] completed")
            }
            .doOnError {
                SLog.e(LOG_TAG, "[cancelDownload] failed: %s", it)
            }
            .onErrorComplete()
    }

    /**
     * Собирает DownloadManager.Request.
     *
     * @param[vehicle] - Информация об иконке.
     *
     * @return DownloadManager.Request.
     */
    private fun buildRequest(vehicle: IconItem): Single<Request> = Single
        .fromCallable {
            SLog.v(LOG_TAG, "[buildRequest] url: %s", vehicle.zipUrl)
            // No destination is set, so DownloadManager chooses the location and reports it as
            // COLUMN_LOCAL_URI, which downloadInternal copies from.
            Request(Uri.parse(vehicle.zipUrl)).apply {
                setTitle(config.downloadNotificationTitle)
                setDescription(config.downloadNotificationDescription)
                setNotificationVisibility(Request.VISIBILITY_VISIBLE)
                // setRequiresCharging exists only from API 24 (N), hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setRequiresCharging(false)
                }
                setAllowedOverMetered(config.downloadOverMetered)
                setAllowedOverRoaming(config.downloadOverRoaming)
            }
        }
        .subscribeOn(scheduler)

    /**
     * Отслеживает состояние загрузки.
     *
     * @param[downloadId] - Идентификатор загрузки.
     *
     * @return Состояние загрузки.
     */
    private fun listenDownloadStatus(downloadId: Long): Flowable<DownloadStatus> {
        // Each completion broadcast whose EXTRA_DOWNLOAD_ID matches downloadId triggers a fresh
        // status query. A missing extra becomes -1L and passes the filter only if downloadId is
        // also -1.
        return context
            .listenBroadcast(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            .map { it.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) }
            .filter { it == downloadId }
            .flatMapSingle { getDownloadStatus(it) }
            .doOnSubscribe {
                SLog.v(LOG_TAG, "[listenDownloadStatus] downloadId: %s", downloadId)
            }
            .doOnNext {
                SLog.v(LOG_TAG, "[listenDownloadStatus] next[%s]: %s", downloadId, it)
            }
            .doOnError {
                SLog.e(LOG_TAG, "[listenDownloadStatus] failed[%s]: %s", downloadId, it)
            }
    }

    /**
     * Возвращает состояние загрузки.
     *
     * @param[downloadId] - Идентификатор загрузки.
     *
     * @return Состояние загрузки.
     */
    private fun getDownloadStatus(downloadId: Long): Single<DownloadStatus> {
        // The query runs on the scheduler because it reads the DownloadManager database.
        return Single
            .fromCallable { getStatus(downloadManager, downloadId) }
            .subscribeOn(scheduler)
            .doOnSubscribe {
                SLog.v(LOG_TAG, "[getDownloadStatus] downloadId: %s", downloadId)
            }
            .doOnSuccess {
                SLog.v(LOG_TAG, "[getDownloadStatus] succeed[%s]: %s", downloadId, it)
            }
            .doOnError {
                SLog.e(LOG_TAG, "[getDownloadStatus] failed[%s]: %s", downloadId, it)
            }
    }

    /**
     * Проверяет состояние загрузки.
     *
     * @param[downloadManager] - Интерфейс доступа к состоянию загрузки.
     * @param[downloadId] - Идентификатор загрузки.
     *
     * @return Состояние загрузки.
     */
    private fun getStatusOrNull(downloadManager: DownloadManager, downloadId: Long): DownloadStatus? {
        // Used by the cancellable, where a failing query must not throw: any exception is logged
        // and turned into null.
        return runCatching { getStatus(downloadManager, downloadId) }
            .onFailure { SLog.e(LOG_TAG, "[getStatusOrNull] failed[%s]: %s", downloadId, it) }
            .getOrNull()
    }

    private fun getStatus(downloadManager: DownloadManager, downloadId: Long): DownloadStatus {
        val query = DownloadManager.Query().apply {
            setFilterById(downloadId)
        }

        // use closes the cursor on every return path, including the early NotExists one.
        downloadManager.query(query).use { cursor ->
            if (!cursor.moveToFirst()) {
                // A missing row is reported and returned as NotExists, which fails the download in
                // downloadInternal.
                SLog.e(LOG_TAG, "[getStatus] no record found in database for downloadId: %s", downloadId)
                SLog.report(IconsDownloadStatusNotExistsException())
                return DownloadStatusNotExists(downloadId)
            }

            val status = cursor.getInt(DownloadManager.COLUMN_STATUS)
            SLog.d(LOG_TAG, "[getStatus] status: %s", status)
            return when (status) {
                DownloadManager.STATUS_PENDING -> DownloadStatusPending(downloadId)
                DownloadManager.STATUS_RUNNING -> DownloadStatusRunning(downloadId)
                DownloadManager.STATUS_PAUSED -> DownloadStatusPaused(downloadId)
                // For failed tasks, COLUMN_REASON carries the code that downloadInternal checks
                // against 404 and ERROR_UNKNOWN.
                DownloadManager.STATUS_FAILED -> {
                    DownloadStatusFailed(
                        downloadId = downloadId,
                        code = cursor.getInt(DownloadManager.COLUMN_REASON),
                    )
                }

                DownloadManager.STATUS_SUCCESSFUL -> {
                    // The local URI is kept as a string and parsed in downloadInternal before
                    // copying.
                    val uri = cursor.getString(DownloadManager.COLUMN_LOCAL_URI)
                    SLog.v(LOG_TAG, "[getStatus] status: STATUS_SUCCESSFUL, localUri: %s", uri)
                    DownloadStatusCompleted(downloadId, uri)
                }

                else -> DownloadStatusUnexpected(downloadId, status)
            }
        }
    }

    /**
     * Копирует содержимое загруженной иконки в основную папку.
     */
    private fun Uri.copyTo(destFile: File) {
        // The target is prepared first so the stream opens on a fresh file in an existing
        // directory.
        destFile.createFileIfNeeded()
        // If openInputStream returns null, nothing is copied and the target is left empty.
        destFile.outputStream().use { output ->
            context.contentResolver
                .openInputStream(this)
                ?.use { input -> input.copyTo(output) }
        }
    }

    /**
     * Создаёт файл, если его ещё не существует.
     */
    private fun File.createFileIfNeeded() {
        // Three cases. A missing parent directory is created along with the file. An existing file
        // is deleted and recreated empty. Otherwise nothing is done here and outputStream creates
        // the file. A null parent makes the first check false.
        if (parentFile?.exists() == false) {
            parentFile?.let {
                it.mkdirs()
                createNewFile()
            }
        } else if (exists()) {
            delete()
            createNewFile()
        }
    }

}
