/*
 * Maps download manager cursor rows to gallery status models and holds the constants
 * GalleryDownloaderImpl shares: the log tag, the -1 id sentinel and the cookie header name.
 * getGalleryStatus reads the status column of the current row. Failed rows are further classified
 * by the reason column through getGalleryStatusErrorFromReason. Unknown status or reason codes
 * throw instead of falling back to a default, so the caller's status query fails with the code in
 * the exception.
 */
@file:JvmName("GalleryDownloaderImplKt")

package ru.bravania.sdk.vision.data.downloader

import android.app.DownloadManager
import android.database.Cursor

import ru.bravania.sdk.vision.domain.exception.GalleryUnexpectedDownloadReasonException
import ru.bravania.sdk.vision.domain.exception.GalleryUnexpectedDownloadStatusException
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatus
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusCannotResume
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusCompleted
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusDeviceNotFound
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusFileAlreadyExists
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusFileError
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusHttpDataError
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusInsufficientSpace
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusPaused
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusPending
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusRunning
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusTooManyRedirects
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusUnhandledHttpCode
import ru.bravania.sdk.vision.domain.model.GalleryDownloadStatusUnknown

internal const val TAG = "GalleryDownloader"

/**
 * This value marks a failed enqueue and is also the default when a broadcast lacks the id extra.
 * Because -1 is never saved as an id, such intents never match a tracked download.
 */
internal const val INVALID_DOWNLOAD_ID = -1L

// Указания к формированию запроса на скачивание файла
internal const val KEY_HEADER_COOKIE = "Cookie"

/**
 * Преобразует коды медиа загрузки в модель статуса загрузки галереи
 */
@Throws(
    GalleryUnexpectedDownloadStatusException::class,
    GalleryUnexpectedDownloadReasonException::class
)
/**
 * Reads the row the cursor currently points to, so the caller must position it first, as getStatus
 * does with moveToFirst.
 */
internal fun Cursor.getGalleryStatus(): GalleryDownloadStatus =
    when (val code = getInt(getColumnIndex(DownloadManager.COLUMN_STATUS))) {
        DownloadManager.STATUS_PENDING -> GalleryDownloadStatusPending
        DownloadManager.STATUS_RUNNING -> GalleryDownloadStatusRunning
        DownloadManager.STATUS_PAUSED -> GalleryDownloadStatusPaused
        // A successful row must carry a local URI. A null value throws NullPointerException from
        // the !! operator, which fails the status query.
        DownloadManager.STATUS_SUCCESSFUL -> GalleryDownloadStatusCompleted(
            uri = getString(getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))!!
        )
        // For a failed row the status alone does not say why, so the reason column picks the
        // specific status.
        DownloadManager.STATUS_FAILED -> getGalleryStatusErrorFromReason(
            getInt(getColumnIndex(DownloadManager.COLUMN_REASON))
        )
        else -> throw GalleryUnexpectedDownloadStatusException(code)
    }

/**
 * Преобразует код причины ошибки загрузки в статус загрузки галереи
 */
private fun getGalleryStatusErrorFromReason(reason: Int): GalleryDownloadStatus =
    when (reason) {
        // Each listed reason maps to its own status. A raw HTTP error code such as 404, which the
        // download manager can report as the reason, maps to the unhandled HTTP code status. Any
        // other code throws GalleryUnexpectedDownloadReasonException.
        DownloadManager.ERROR_UNKNOWN -> GalleryDownloadStatusUnknown
        DownloadManager.ERROR_FILE_ERROR -> GalleryDownloadStatusFileError
        DownloadManager.ERROR_UNHANDLED_HTTP_CODE -> GalleryDownloadStatusUnhandledHttpCode
        DownloadManager.ERROR_HTTP_DATA_ERROR -> GalleryDownloadStatusHttpDataError
        DownloadManager.ERROR_TOO_MANY_REDIRECTS -> GalleryDownloadStatusTooManyRedirects
        DownloadManager.ERROR_INSUFFICIENT_SPACE -> GalleryDownloadStatusInsufficientSpace
        DownloadManager.ERROR_DEVICE_NOT_FOUND -> GalleryDownloadStatusDeviceNotFound
        DownloadManager.ERROR_CANNOT_RESUME -> GalleryDownloadStatusCannotResume
        DownloadManager.ERROR_FILE_ALREADY_EXISTS -> GalleryDownloadStatusFileAlreadyExists
        in 400..599 -> GalleryDownloadStatusUnhandledHttpCode
        else -> throw GalleryUnexpectedDownloadReasonException(reason)
    }
