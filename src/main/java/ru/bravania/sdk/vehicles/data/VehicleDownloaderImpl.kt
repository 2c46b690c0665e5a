package ru.bravania.sdk.vehicles.data

import android.content.Context
import android.database.Cursor
import io.reactivex.subjects.BehaviorSubject
import ru.bravania.lib.log.SLog

private const val TAG = "VehicleDownloader"

private const val PREFS = "vehicles_queue"
private const val NULL = -1L

/**
 * A missing column throws IllegalStateException instead of reading index -1.
 */
private fun Cursor.getString(columnName: String): String {
    val index = getColumnIndex(columnName)
    check(index != -1) { "column ($columnName) does not exist" }
    return getString(index)
}

private fun Cursor.getInt(columnName: String): Int {
    val index = getColumnIndex(columnName)
    check(index != -1) { "column ($columnName) does not exist" }
    return getInt(index)
}

/**
 * A stored -1 cannot be told apart from no entry; both give null.
 */
private fun Context.getDownloadId(hash: String) = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    .getLong(hash, NULL)
    .takeIf { it != NULL }

/**
 * commit blocks until the write finishes and returns false if it fails.
 */
private fun Context.setDownloadId(hash: String, downloadId: Long) = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    .edit()
    .putLong(hash, downloadId)
    .commit()

private fun Context.removeDownloadId(hash: String) = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    .edit()
    .remove(hash)
    .commit()

/**
 * Equal states are logged and dropped instead of being emitted again.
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
