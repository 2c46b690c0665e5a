/*
 * Keeps download ids in a private SharedPreferences file, one Long entry per URL key.
 */
package ru.bravania.sdk.vision.data.downloader.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

private const val PREFS_NAME = "GalleryDownloadStorage"

// Marker for a missing download id in preferences
private const val NULL = -1L

class GalleryDownloadStorageImpl(context: Context) : GalleryDownloadStorage {
    /**
     * Lazy: the preferences file opens on first use, not at construction.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }
    /**
     * Casts every stored value to Long, matching what setDownloadId writes.
     */
    override fun getAllDownloadIds(): Map<String, Long> = prefs.all
        .map { entry -> entry.key to entry.value as Long }
        .toMap()
    /**
     * An absent key yields -1, which maps to null, so a stored id of -1 also reads as null.
     */
    override fun getDownloadId(url: String): Long? =
        prefs.getLong(url, NULL).takeIf { it != NULL }

    override fun setDownloadId(url: String, downloadId: Long) {
        prefs.edit {
            putLong(url, downloadId)
        }
    }

    override fun removeDownloadId(url: String) {
        prefs.edit {
            remove(url)
        }
    }
}
