/*
 * Downloads a vehicle archive through the system DownloadManager, copies the finished file to the
 * path from VehiclesDirProvider, and emits that path. download keeps a shared BehaviorSubject of
 * the vehicles in flight, adding each on subscribe and removing it on finish. downloadInternal
 * reuses a task id stored in private preferences under the vehicle hash, or enqueues a new task.
 * It merges a completion-broadcast listener with one direct status query and stops at the first
 * status that is not pending, running or paused. The cancellable and cancelDownload remove the
 * task together with its stored id.
 */
package ru.bravania.sdk.vehicles.data

import android.content.Context
import android.database.Cursor
import io.reactivex.subjects.BehaviorSubject
import ru.bravania.lib.log.SLog
import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import ru.bravania.lib.std.reactive.android.listenBroadcast
import ru.bravania.sdk.VehiclesConfig
import ru.bravania.sdk.vehicles.domain.model.VehicleItem

/**
 * Used by the file-level publish helper; the companion object below holds the same text.
 */
private const val TAG = "VehicleDownloader"

/**
 * Preferences file mapping a vehicle hash to its DownloadManager id, kept apart from the icons
 * file.
 */
private const val PREFS = "vehicles_queue"
/**
 * Marker meaning "no id"; getDownloadId maps it to null.
 */
private const val NULL = -1L

/**
 * Looks a column up by name and throws IllegalStateException when the cursor lacks it; that error
 * then ends the status query.
 */
private fun Cursor.getString(columnName: String): String {
    val index = getColumnIndex(columnName)
    check(index != -1) { "column ($columnName) does not exist" }
    return getString(index)
}

/**
 * Integer variant of the lookup by name, used for COLUMN_STATUS and COLUMN_REASON.
 */
private fun Cursor.getInt(columnName: String): Int {
    val index = getColumnIndex(columnName)
    check(index != -1) { "column ($columnName) does not exist" }
    return getInt(index)
}

/**
 * Returns the stored id for the hash, or null when none is stored.
 */
private fun Context.getDownloadId(hash: String) = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    .getLong(hash, NULL)
    .takeIf { it != NULL }

/**
 * commit writes synchronously and returns whether the write succeeded.
 */
private fun Context.setDownloadId(hash: String, downloadId: Long) = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    .edit()
    .putLong(hash, downloadId)
    .commit()

/**
 * After removal, the next download of this hash enqueues a new task.
 */
private fun Context.removeDownloadId(hash: String) = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    .edit()
    .remove(hash)
    .commit()

/**
 * Skips a state equal to the current one, so a repeated Idle from the finish handler is not
 * emitted again.
 */
private fun BehaviorSubject<DownloaderState>.publish(state: DownloaderState) {
    val last = value
    if (last == state) {
        SLog.w(TAG, "[publish] skip; same state: %s", state)
        return
    }
    SLog.i(TAG, "[publish] %s <= %s", state, last)
    onNext(state)
}

class VehicleDownloaderImpl(
    private val context: Context,
    private val dirProvider: VehiclesDirProvider,
    private val config: VehiclesConfig,
    private val scheduler: Scheduler
) : VehicleDownloader {
    /**
     * Fetched from the context on each access rather than cached.
     */
    private val downloadManager: DownloadManager
        get() = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * Seeded with Idle, which keeps value non-null for the !! reads in download.
     */
    private val states = BehaviorSubject.createDefault<DownloaderState>(DownloaderStateIdle)

    /**
     * LATEST hands a slow subscriber only the newest state; a new subscriber starts with the
     * current one.
     */
    override fun getState(): Flowable<DownloaderState> =
        states.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Adds the vehicle to the Ongoing set on subscribe and removes it on success, error or
     * dispose. Example: from Idle, subscribing V1 gives Ongoing({V1}), then subscribing V2 gives
     * Ongoing({V1, V2}). V1 ending gives Ongoing({V2}), and V2 ending gives Idle.
     */
    override fun download(vehicle: VehicleItem): Single<String> =
        downloadInternal(vehicle)
            .doOnSubscribe {
                // The lock makes each read-modify-publish step atomic across concurrent
                // subscriptions.
                synchronized(states) {
                    when (val state = states.value!!) {
                        is DownloaderStateIdle ->
                            states.publish(DownloaderStateOngoing(vehicles = setOf(vehicle)))
                        is DownloaderStateOngoing ->
                            states.publish(state.copy(vehicles = state.vehicles + vehicle))
                    }
                }
            }
            .doFinally {
                synchronized(states) {
                    when (val state = states.value!!) {
                        is DownloaderStateIdle ->
                            states.publish(DownloaderStateIdle)
                        is DownloaderStateOngoing -> {
                            // Removing a vehicle absent from the set leaves the set as is; an
                            // empty result becomes Idle.
                            val vehicles = state.vehicles - vehicle
                            if (vehicles.isEmpty())
                                states.publish(DownloaderStateIdle)
                            else
                                states.publish(state.copy(vehicles = vehicles))
                        }
                    }
                }
            }

    /**
     * Emits the absolute path of the copied file. It builds the request, resolves the task id,
     * follows that task's status, and maps the first terminal status to success or error.
     */
    private fun downloadInternal(vehicle: VehicleItem): Single<String> =
        Single.create<String> { observer ->
            SLog.i(TAG, "[downloadInternal] vehicle: %s", vehicle)
            val single = buildRequest(vehicle)
            val downloadIdFlowable = single.map { request ->
                synchronized(this@VehicleDownloaderImpl) {
                    context.getDownloadId(vehicle.hash)?.also {
                        SLog.w(TAG, "[downloadInternal] task(%s) already exists: %s", it, vehicle.hash)
                    } ?: downloadManager.enqueue(request).also {
                        context.setDownloadId(vehicle.hash, it)
                        SLog.v(TAG, "[downloadInternal] task(%s) posted: %s", it, vehicle.hash)
                    }
                }
            }.toFlowable()
            // The status is queried once after the listener is registered, because a reused task
            // may already have finished and its completion broadcast would not be sent again.
            val source = downloadIdFlowable.flatMap { downloadId ->
                Flowable.merge(
                    listenDownloadStatus(downloadId),
                    getDownloadStatus(downloadId).toFlowable()
                ).takeUntil { it !is StatusPending && it !is StatusRunning && it !is StatusPaused }
            }
                .doFinally {
                    SLog.i(TAG, "[downloadInternal] finished")
                }

            // Only terminal statuses call the observer; intermediate statuses reach here before
            // the terminal one and are ignored.
            val disposable = source.subscribe(
                { status ->
                    SLog.d(TAG, "[downloadInternal] status: %s", status)
                    when (status) {
                        is StatusPending,
                        is StatusRunning,
                        is StatusPaused -> {
                            // Skip, waiting for completion
                        }

                        is StatusCompleted -> {
                            // The copy finishes before onSuccess, because terminating the observer
                            // runs the cancellable, which then removes the finished task and its
                            // stored id.
                            val fromUri = Uri.parse(status.localUri)
                            val to = dirProvider.vehicleFile(vehicle)
                            fromUri.copyTo(to)
                            SLog.d(TAG, "[downloadInternal] %s copied to %s", fromUri, to)
                            observer.onSuccess(to.toString())
                        }

                        is StatusFailed ->
                            if (status.code == DownloadManager.ERROR_UNKNOWN) {
                                // ERROR_UNKNOWN is reported and emitted as
                                // VehicleDownloadUnknownException; any other reason becomes an
                                // IllegalStateException carrying the status text.
                                val exception = VehicleDownloadUnknownException("errorCode: ${status.code}")
                                SLog.report(exception)
                                observer.onError(exception)
                            } else {
                                val exception = IllegalStateException("${status}")
                                SLog.e(TAG, "[downloadInternal] failed: %s", status)
                                observer.onError(exception)
                            }

                        is StatusNotExists -> {
                            // A stored id with no DownloadManager row fails the Single. The
                            // cancellable then clears that id, so the next call enqueues a new
                            // task.
                            val exception = IllegalStateException("${status}")
                            SLog.e(TAG, "[downloadInternal] failed: %s", status)
                            observer.onError(exception)
                        }
                        is StatusUnexpected -> {
                            val exception = IllegalStateException("${status}")
                            SLog.e(TAG, "[downloadInternal] failed: %s", status)
                            observer.onError(exception)
                        }
                    }
                },
                {
                    // Failures while building the request, enqueueing or querying status end the
                    // Single with that error.
                    SLog.e(TAG, "[downloadInternal] failed: %s", it)
                    observer.onError(it)
                }
            )

            // Runs after success, error or dispose. A task still pending, running or paused keeps
            // its DownloadManager entry and stored id, so a later download of the same hash reuses
            // it. Any other status, or null when the query throws, removes both. Example:
            // disposing during StatusRunning leaves the task queued, while success with
            // StatusCompleted removes it after the copy.
            observer.setCancellable {
                SLog.i(TAG, "[downloadInternal] cancel vehicle: %s", vehicle)
                context.getDownloadId(vehicle.hash)?.also {
                    val status = downloadManager.getStatusOrNull(it)
                    SLog.v(TAG, "[downloadInternal] cancel status: %s", status)
                    if (status is StatusOngoing) {
                        SLog.w(
                            TAG,
                            "[downloadInternal] skip cancellation(task is still ongoing): %s",
                            status
                        )
                    } else {
                        val numberOfRemoved = downloadManager.remove(it)
                        val isRemoved = context.removeDownloadId(vehicle.hash)
                        SLog.v(
                            TAG,
                            "[downloadInternal] numberOfRemoved[%s]: %s, removedFromQueue: %s",
                            it,
                            numberOfRemoved,
                            isRemoved
                        )
                    }
                }
                // Disposing the inner subscription stops status tracking in every case.
                disposable.dispose()
            }
        }
            .subscribeOn(scheduler)

    /**
     * Removes the task and stored id whatever the task's status; with no stored id nothing
     * happens. Errors are logged and turned into completion.
     */
    override fun cancelDownload(
        vehicle: VehicleItem,
    ): Completable = Completable.fromAction {
        context.getDownloadId(vehicle.hash)?.let {
            downloadManager.remove(it)
            context.removeDownloadId(vehicle.hash)
        }
    }.subscribeOn(scheduler)
        .doOnComplete {
            SLog.v(TAG, "[cancelDownload] completed")
        }
        .doOnError {
            SLog.e(TAG, "[cancelDownload] failed: %s", it)
        }
        .onErrorComplete()


    /**
     * Builds the request on scheduler. No destination is set, so the download's location comes
     * back later through COLUMN_LOCAL_URI.
     */
    private fun buildRequest(vehicle: VehicleItem) =
        Single.fromCallable {
            DownloadManager.Request(Uri.parse(vehicle.zipUrl)).apply {
                setTitle(config.downloadNotificationTitle)
                setDescription(config.downloadNotificationDescription)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                // setRequiresCharging exists only from API level N onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    setRequiresCharging(false)
                setAllowedOverMetered(config.downloadOverMetered)
                setAllowedOverRoaming(config.downloadOverRoaming)
            }
        }
            .subscribeOn(scheduler)

    /**
     * Turns each completion broadcast whose id extra equals downloadId into a fresh status query.
     * Broadcasts for other ids, or without the extra (mapped to -1), are dropped.
     */
    private fun listenDownloadStatus(downloadId: Long): Flowable<Status> =
        context
            .listenBroadcast(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            .map {
                it.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            }
            .filter {
                it == downloadId
            }
            .flatMapSingle {
                getDownloadStatus(it)
            }
            .doOnSubscribe {
                SLog.v(TAG, "[listenDownloadStatus] downloadId: %s", downloadId)
            }
            .doOnNext {
                SLog.v(TAG, "[listenDownloadStatus] next[%s]: %s", downloadId, it)
            }
            .doOnError {
                SLog.e(TAG, "[listenDownloadStatus] failed[%s]: %s", downloadId, it)
            }

    /**
     * Queries status on scheduler; an exception thrown inside getStatus becomes an error of this
     * Single.
     */
    private fun getDownloadStatus(downloadId: Long): Single<Status> =
        Single.fromCallable {
            downloadManager.getStatus(downloadId)
        }
            .subscribeOn(scheduler)
            .doOnSubscribe {
                SLog.v(TAG, "[getDownloadStatus] downloadId: %s", downloadId)
            }
            .doOnSuccess {
                SLog.v(TAG, "[getDownloadStatus] succeed[%s]: %s", downloadId, it)
            }
            .doOnError {
                SLog.e(TAG, "[getDownloadStatus] failed[%s]: %s", downloadId, it)
            }

    /**
     * Swallows query failures as null after logging; the cancellable treats null as not ongoing
     * and removes the task.
     */
    private fun DownloadManager.getStatusOrNull(downloadId: Long): Status? =
        runCatching { getStatus(downloadId) }
            .onFailure {
                SLog.e(TAG, "[getStatusOrNull] failed[%s]: %s", downloadId, it)
            }.getOrNull()

    /**
     * Maps the row for downloadId to a Status. No row gives StatusNotExists plus a report, FAILED
     * keeps COLUMN_REASON, SUCCESSFUL keeps COLUMN_LOCAL_URI, and any other code becomes
     * StatusUnexpected. use closes the cursor, and return@use yields the value for the empty case.
     */
    private fun DownloadManager.getStatus(downloadId: Long): Status {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        return query(query).use { cursor ->
            if (!cursor.moveToFirst()) {
                SLog.e(
                    TAG,
                    "[getStatus] no record found in database for downloadId: %s",
                    downloadId
                )
                SLog.report(VehicleDownloadStatusNotExistsException())
                return@use StatusNotExists(downloadId)
            }
            val status = cursor.getInt(DownloadManager.COLUMN_STATUS)
            SLog.d(TAG, "[getStatus] status: %s", status)
            when (status) {
                DownloadManager.STATUS_PENDING -> StatusPending(downloadId)
                DownloadManager.STATUS_RUNNING -> StatusRunning(downloadId)
                DownloadManager.STATUS_PAUSED -> StatusPaused(downloadId)
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val localUri = cursor.getString(DownloadManager.COLUMN_LOCAL_URI)
                    SLog.v(
                        TAG,
                        "[getStatus] status: STATUS_SUCCESSFUL, localUri: %s",
                        localUri
                    )
                    StatusCompleted(downloadId, localUri)
                }

                DownloadManager.STATUS_FAILED -> {
                    val errorCode = cursor.getInt(DownloadManager.COLUMN_REASON)
                    StatusFailed(downloadId, errorCode)
                }

                else -> StatusUnexpected(downloadId, status)
            }
        }
    }

    /**
     * Prepares the target, then streams the content URI into it. A missing parent leads to
     * creating the directories and the file, and an existing file is deleted and recreated empty.
     * Otherwise FileOutputStream creates the file. If the resolver returns no stream, the file
     * stays empty.
     */
    private fun Uri.copyTo(file: File) {
        if (file.parentFile?.exists() == false) {
            file.parentFile?.mkdirs()
            file.createNewFile()
        } else if (file.exists()) {
            file.delete()
            file.createNewFile()
        }
        FileOutputStream(file).use { outputStream ->
            context.contentResolver.openInputStream(this)
                ?.use { inputStream ->
                    inputStream.copyTo(outputStream)
                }
        }
    }

    companion object {
        /**
         * Holds the same text as the file-level TAG.
         */
        private const val TAG = "VehicleDownloader"
    }
}
