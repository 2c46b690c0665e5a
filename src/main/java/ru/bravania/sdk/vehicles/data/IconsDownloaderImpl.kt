package ru.bravania.sdk.vehicles.data

import android.content.Context
import android.database.Cursor
import io.reactivex.subjects.BehaviorSubject
import ru.bravania.lib.log.SLog

private const val TAG = "IconsDownloader"

private const val ERROR_NOT_FOUND = 404
private const val PREFS = "icons_queue"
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
 * Returns null when no id is stored; a stored -1 also reads back as null.
 */
private fun Context.getDownloadId(hash: String) = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    .getLong(hash, NULL)
    .takeIf { it != NULL }

private fun Context.setDownloadId(hash: String, downloadId: Long) = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    .edit()
    .putLong(hash, downloadId)
    .commit()

private fun Context.removeDownloadId(hash: String) = getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    .edit()
    .remove(hash)
    .commit()

/**
 * Logs and drops a state equal to the current value, so it is not emitted twice.
 */
private fun BehaviorSubject<IconDownloaderState>.publish(state: IconDownloaderState) {
    val last = value
    if (last == state) {
        SLog.w(TAG, "[publish] skip; same state: %s", state)
        return
    }
    SLog.i(TAG, "[publish] %s <= %s", state, last)
    onNext(state)
}
