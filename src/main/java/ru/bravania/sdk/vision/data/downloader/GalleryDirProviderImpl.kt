/*
 * Returns the vision folder inside the app's internal files dir, creating it and any missing
 * parents on every call.
 */
package ru.bravania.sdk.vision.data.downloader

import android.content.Context

import java.io.File

internal class GalleryDirProviderImpl(private val context: Context) : GalleryDirProvider {

    override fun getDir(): File {
        val result = File(context.filesDir, DIR_NAME)
        result.mkdirs()
        return result
    }
}
